package com.selmetix.community;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.popularity.PopularityActivity;
import com.selmetix.activity.home.interaction.popularity.popularityRank.PopularityRankActivity;
import com.selmetix.activity.home.interaction.popularity.recommendDetail.RecommendPopularityDetailActivity;
import com.selmetix.activity.home.interaction.popularity.recommendPopularity.RecommendPopularityActivity;
import com.selmetix.activity.userhome.User2HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: the popularity board and the recommended people; follow them, call one. */
@RunWith(AppTestRunner.class)
public class PopularityTest {

    @Test
    public void boardAndRecommendedPeopleFollowAndCall() throws Exception {
        AppRunner.login("demo", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_popularity_list).performClick();
        final PopularityActivity board = AppRunner.follow(main, PopularityActivity.class).get();
        final ListView rank = board.findViewById(R.id.listView);
        final ListView recommend = board.findViewById(R.id.listView2);
        AppRunner.idleUntil("the board", () -> rank.getCount() >= 2 && recommend.getCount() >= 2);

        // Following a recommended person turns the row's button to "followed", and back.
        final String followed = board.getString(R.string.app_already_follow);
        boolean before = followed.equals(button(recommend, 1).getText().toString());
        button(recommend, 1).performClick();
        AppRunner.idleUntil("the follow", () -> before != followed.equals(button(recommend, 1).getText().toString()));
        button(recommend, 1).performClick();
        AppRunner.idleUntil("the unfollow", () -> before == followed.equals(button(recommend, 1).getText().toString()));

        // A ranked user opens that user's home.
        shadowOf(rank).performItemClick(0);
        assertNotNull(AppRunner.follow(board, User2HomeActivity.class));

        // The whole board and the whole recommended list.
        board.findViewById(R.id.tv_popularity_rank_more).performClick();
        final PopularityRankActivity all = AppRunner.follow(board, PopularityRankActivity.class).get();
        final ListView allRank = all.findViewById(R.id.listView);
        AppRunner.idleUntil("the whole board", () -> allRank.getCount() > rank.getCount());
        board.findViewById(R.id.tv_recommend_popularity_more).performClick();
        final RecommendPopularityActivity people = AppRunner.follow(board, RecommendPopularityActivity.class).get();
        final ListView peopleList = people.findViewById(R.id.listView);
        AppRunner.idleUntil("the recommended people", () -> peopleList.getCount() >= 2);

        // One of them: follow from the detail, then call; the call needs the phone permission.
        String chosen = ((TextView) peopleList.getAdapter().getView(1, null, peopleList).findViewById(R.id.tv_name)).getText().toString();
        shadowOf(peopleList).performItemClick(1);
        final RecommendPopularityDetailActivity detail = AppRunner.follow(people, RecommendPopularityDetailActivity.class).get();
        final TextView name = detail.findViewById(R.id.tv_nickname);
        AppRunner.idleUntil("the person", () -> name.getText().length() > 0);
        assertEquals(chosen, name.getText().toString());
        final TextView follow = detail.findViewById(R.id.tv_follow_type);
        final String state = follow.getText().toString();
        detail.findViewById(R.id.rlt_add_follow).performClick();
        AppRunner.idleUntil("the follow from the detail", () -> !state.equals(follow.getText().toString()));
        detail.findViewById(R.id.rlt_add_follow).performClick();
        AppRunner.idleUntil("the unfollow from the detail", () -> state.equals(follow.getText().toString()));

        detail.findViewById(R.id.rlt_call_phone).performClick();
        assertEquals(detail.getString(R.string.app_permission_disable), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.rlt_call_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:\\d{11}"));
    }

    private static TextView button(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.tv_score);
    }
}

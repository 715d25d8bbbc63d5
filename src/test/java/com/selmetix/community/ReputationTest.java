package com.selmetix.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.WebViewActivity;
import com.selmetix.activity.home.interaction.myinteraction.MyIntegralActivity;
import com.selmetix.activity.home.interaction.reputation.ReputationListActivity;
import com.selmetix.activity.userhome.User2HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: the credit ranking, my points with their log, and the points rules. */
@RunWith(AppTestRunner.class)
public class ReputationTest {

    @Test
    public void rankingWeekAndAllThenMyPointsLogAndRules() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_credit_stick).performClick();
        final ReputationListActivity ranking = AppRunner.follow(main, ReputationListActivity.class).get();
        final TextView first = ranking.findViewById(R.id.tv_nickname_center);
        final TextView firstScore = ranking.findViewById(R.id.tv_score_center);
        final TextView me = ranking.findViewById(R.id.tv_nickname);
        final ListView list = ranking.findViewById(R.id.listView);
        AppRunner.idleUntil("last week's ranking and my card", () -> first.getText().length() > 0
                && me.getText().length() > 0 && list.getCount() > list.getHeaderViewsCount());
        assertEquals("demo", me.getText().toString());
        assertTrue(firstScore.getText().toString(), firstScore.getText().toString().startsWith("+"));
        String weekScore = firstScore.getText().toString();

        // All time: scores without the week's sign.
        ((RadioButton) ranking.findViewById(R.id.rb_all)).setChecked(true);
        AppRunner.idleUntil("the all-time ranking", () -> !firstScore.getText().toString().startsWith("+"));
        assertTrue(Integer.parseInt(firstScore.getText().toString()) > Integer.parseInt(weekScore.substring(1)));

        // Below the podium, a user opens that user's home.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        assertNotNull(AppRunner.follow(ranking, User2HomeActivity.class));

        // My points: the score, its log and the titles.
        ranking.findViewById(R.id.tv_right_menu).performClick();
        MyIntegralActivity points = AppRunner.follow(ranking, MyIntegralActivity.class).get();
        final TextView score = points.findViewById(R.id.tv_currentScore);
        final ListView log = points.findViewById(R.id.listView);
        AppRunner.idleUntil("my points and their log", () -> score.getText().length() > 0 && log.getCount() >= 2);
        assertEquals(AppRunner.server().store().userByName("demo").get("score").getAsString(), score.getText().toString());
        // A gain shows with one plus sign.
        View gain = log.getAdapter().getView(log.getHeaderViewsCount(), null, log);
        assertEquals("+5", ((TextView) gain.findViewById(R.id.tv_score)).getText().toString());

        // The rules open in the web view.
        points.findViewById(R.id.tv_right_menu).performClick();
        WebViewActivity rules = AppRunner.follow(points, WebViewActivity.class).get();
        assertEquals(points.getString(R.string.app_integral_rule), ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) rules.findViewById(R.id.pwv_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("score/score_info?set_lang="));
    }
}

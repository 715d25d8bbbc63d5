package com.selmetix.market;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionDActivity;
import com.selmetix.activity.home.interaction.market.all.ClassifyFragment;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.market.hot.HotMarketDiscussionFragment;
import com.selmetix.activity.home.interaction.market.newMarket.NewMarketDiscussionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.selmetix.market.MarketScreens.inFragment;
import static com.selmetix.market.MarketScreens.tapRow;
import static com.selmetix.market.MarketScreens.waitFor;
import static com.selmetix.market.MarketScreens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: browse market discussions (new, hot, by category) and read one. */
@RunWith(AppTestRunner.class)
public class MarketDiscussionTest {

    @Test
    public void browseTabsReadOneCommentLikeFollowAndFavourite() throws Exception {
        AppRunner.login("lihua", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_market).performClick();
        final MarketDiscussionActivity market = AppRunner.follow(main, MarketDiscussionActivity.class).get();

        // New: newest first; Hot: most read first (the seed's post 1 has the most reads).
        ListView newList = inFragment(market, NewMarketDiscussionFragment.class, R.id.listView);
        waitForRows("the new discussions", newList, 2);
        ((ViewPager) market.findViewById(R.id.viewPager)).setCurrentItem(1);
        ListView hotList = inFragment(market, HotMarketDiscussionFragment.class, R.id.listView);
        waitForRows("the hot discussions", hotList, 2);
        TextView hotTitle = hotList.getAdapter().getView(0, null, hotList).findViewById(R.id.tv_title);
        assertEquals("迎峰度夏前煤价还会涨吗？", hotTitle.getText().toString());
        // With the network gone, a pull on the hot list stops its spinner.
        final SmartRefreshLayout hotRefresh = inFragment(market, HotMarketDiscussionFragment.class, R.id.refreshLayout);
        AppRunner.offline(() -> {
            hotRefresh.autoRefresh();
            AppRunner.idleUntil("the failed refresh to end", () -> hotRefresh.getState() == RefreshState.None);
            return null;
        });

        // Categories: the second one holds the seed's post 2.
        ((ViewPager) market.findViewById(R.id.viewPager)).setCurrentItem(2);
        ListView blocks = inFragment(market, ClassifyFragment.class, R.id.listView);
        waitForRows("the categories", blocks, 2);
        tapRow(blocks, 1);
        MarketDiscussionDActivity category = AppRunner.follow(market, MarketDiscussionDActivity.class).get();
        assertEquals("政策解读", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        ListView inCategory = category.findViewById(R.id.listView);
        waitForRows("the category's discussions", inCategory, 1);
        tapRow(inCategory, 0);
        AppRunner.follow(category, MarketDiscussionDetailsActivity.class);

        // Read the hot list's first post: title, author, its image.
        tapRow(hotList, 0);
        final MarketDiscussionDetailsActivity details = AppRunner.follow(market, MarketDiscussionDetailsActivity.class).get();
        final TextView title = details.findViewById(R.id.tv_title_deal);
        waitFor("the discussion", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0;
            }
        });
        assertEquals("迎峰度夏前煤价还会涨吗？", title.getText().toString());
        assertEquals("coalwang", ((TextView) details.findViewById(R.id.tv_nickname)).getText().toString());
        ListView images = details.findViewById(R.id.my_listView_title);
        waitForRows("the images", images, 1);
        tapRow(images, 0);
        TaskBigImgActivity big = AppRunner.follow(details, TaskBigImgActivity.class).get();
        assertEquals("1/1", ((TextView) big.findViewById(R.id.tv_position)).getText().toString());

        // Like it (or, if this user already did, unlike it): the likers' count follows.
        final TextView likes = details.findViewById(R.id.tv_zan_number);
        final boolean liked = icon(details, R.id.tv_dianzan) == R.mipmap.goodll;
        final int likesBefore = Integer.parseInt("0" + likes.getText());
        details.findViewById(R.id.tv_dianzan).performClick();
        waitFor("the like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Integer.parseInt("0" + likes.getText()) == likesBefore + (liked ? -1 : 1);
            }
        });

        // Follow its author (or unfollow, if this user already does).
        final TextView follow = details.findViewById(R.id.tv_follow_user);
        final String followBefore = follow.getText().toString();
        follow.performClick();
        waitFor("the follow", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !followBefore.equals(follow.getText().toString());
            }
        });

        // Comment on it: an empty comment is refused, a written one shows in the list.
        details.findViewById(R.id.et_input).performClick();
        ActivityController<CommentActivity> commentScreen = AppRunner.follow(details, CommentActivity.class);
        CommentActivity comment = commentScreen.get();
        comment.findViewById(R.id.tv_right).performClick();
        assertEquals(comment.getString(R.string.app_enter_your_comment), ShadowToast.getTextOfLatestToast());
        final String text = "Stocks at the ports fell " + System.nanoTime();
        ((EditText) comment.findViewById(R.id.et_content)).setText(text);
        comment.findViewById(R.id.tv_right).performClick();
        waitFor("the comment to be posted", comment::isFinishing);
        returnResult(details, comment);
        final ListView comments = details.findViewById(R.id.listView);
        waitFor("the comment in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = comments.getHeaderViewsCount(); i < comments.getCount(); i++) {
                    TextView t = comments.getAdapter().getView(i, null, comments).findViewById(R.id.tv_content);
                    if (t != null && text.equals(t.getText().toString())) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Favourite it (or not): opened again, the server's state shows the favourite and the like.
        final boolean favoured = icon(details, R.id.tv_follow) == R.mipmap.lvxing;
        details.findViewById(R.id.tv_follow).performClick();
        waitFor("the favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (icon(details, R.id.tv_follow) == R.mipmap.lvxing) != favoured;
            }
        });
        tapRow(hotList, 0);
        final MarketDiscussionDetailsActivity again = AppRunner.follow(market, MarketDiscussionDetailsActivity.class).get();
        waitFor("the discussion again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) again.findViewById(R.id.tv_title_deal)).getText().length() > 0;
            }
        });
        assertEquals(favoured ? R.mipmap.favouritel : R.mipmap.lvxing, icon(again, R.id.tv_follow));
        assertEquals(liked ? R.mipmap.goodl : R.mipmap.goodll, icon(again, R.id.tv_dianzan));
    }

    /** Hands the finished screen's result to the one that started it, as Android does. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The resource of the icon left of a text. */
    static int icon(Activity screen, int id) {
        return shadowOf(((TextView) screen.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }
}

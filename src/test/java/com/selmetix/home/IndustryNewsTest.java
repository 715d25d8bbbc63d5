package com.selmetix.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.interaction.industry.IndustryNewsActivity;
import com.selmetix.activity.login.LoginActivity;
import com.selmetix.api.ApiRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: industry news and reviews, an article with its ranking and comments. */
@RunWith(AppTestRunner.class)
public class IndustryNewsTest {

    @Test
    public void readNewsSwipeOpenArticleAndComment() throws Exception {
        AppRunner.login("john", "123456");
        MainActivity main = AppRunner.main();
        ListView home = main.findViewById(R.id.listView);
        home.findViewById(R.id.llt_industry).performClick();
        final IndustryNewsActivity news = AppRunner.follow(main, IndustryNewsActivity.class).get();
        final ViewPager pager = news.findViewById(R.id.viewPager);
        final ListView first = list(pager, 0);

        // A swipe to the second tab shows its own articles, and the refresh button reloads that tab.
        pager.setCurrentItem(1);
        final ListView second = list(pager, 1);
        assertEquals(1, news.currentPosition);
        news.findViewById(R.id.tv_right_menu).performClick();
        AppRunner.idleUntil("the refresh", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.getCount() > 0;
            }
        });
        pager.setCurrentItem(0);

        // The list's price row puts the news package into the cart.
        news.findViewById(R.id.tv_add_to_cart).performClick();
        AppRunner.idleUntil("the cart reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });

        // An article opens with its text, the most read articles of its category, and its comments.
        assertTrue(first.getCount() >= 2);
        View row = first.getAdapter().getView(1, null, first);
        final String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        first.performItemClick(row, 1, 1);
        final ConsultDetailActivity detail = AppRunner.follow(news, ConsultDetailActivity.class).get();
        final ListView related = detail.findViewById(R.id.my_listView);
        AppRunner.idleUntil("the article", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.equals(((TextView) detail.findViewById(R.id.tv_title_deal)).getText().toString())
                        && related.getCount() >= 2;
            }
        });
        assertEquals(news.getString(R.string.app_industry_news), detail.getIntent().getStringExtra("app_object_message"));
        // john keeps this article among his favourites (seed): the star shows it.
        AppRunner.idleUntil("the favourite state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable star = ((TextView) detail.findViewById(R.id.tv_follow)).getCompoundDrawables()[2];
                return star != null && shadowOf(star).getCreatedFromResId() == R.mipmap.favouritex2;
            }
        });
        // A tap on the star takes it out of his favourites, a second tap puts it back.
        star(detail, R.mipmap.favourite2);
        star(detail, R.mipmap.favouritex2);

        // Two comments, written through the comment screen, appear newest first.
        comment(detail, "第一条评论");
        comment(detail, "第二条评论");
        final ListView comments = detail.findViewById(R.id.listView);
        AppRunner.idleUntil("the comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comments.getCount() - comments.getHeaderViewsCount() >= 2;
            }
        });
        View newest = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
        assertEquals("第二条评论", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());

        // A related article opens the same screen.
        related.performItemClick(related.getAdapter().getView(0, null, related), 0, 0);
        AppRunner.follow(detail, ConsultDetailActivity.class);
    }

    @Test
    public void commentNeedsLogin() throws Exception {
        AppRunner.server();
        ApiRetrofit.getInstance().getApiService().Logout("", "zh").blockingFirst();
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_zyReview).performClick();
        IndustryNewsActivity news = AppRunner.follow(main, IndustryNewsActivity.class).get();
        assertEquals(news.getString(R.string.app_review), ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        ListView reviews = list((ViewPager) news.findViewById(R.id.viewPager), 0);
        reviews.performItemClick(reviews.getAdapter().getView(0, null, reviews), 0, 0);
        ConsultDetailActivity detail = AppRunner.follow(news, ConsultDetailActivity.class).get();
        detail.findViewById(R.id.tv_lefts).performClick();
        AppRunner.follow(detail, LoginActivity.class);
    }

    /** Writes a comment on the comment screen the article opens, and hands its result back. */
    private static void star(final ConsultDetailActivity detail, final int shown) throws Exception {
        detail.findViewById(R.id.tv_follow).performClick();
        AppRunner.idleUntil("the star to change", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable star = ((TextView) detail.findViewById(R.id.tv_follow)).getCompoundDrawables()[2];
                return shadowOf(star).getCreatedFromResId() == shown;
            }
        });
    }

    private static void comment(ConsultDetailActivity detail, String text) throws Exception {
        detail.findViewById(R.id.tv_lefts).performClick();
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        final ShadowActivity shadow = shadowOf(detail);
        AppRunner.idleUntil("the comment screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadow.getNextStartedActivityForResult();
                return started[0] != null;
            }
        });
        assertEquals(CommentActivity.class.getName(), started[0].intent.getComponent().getClassName());
        final CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, started[0].intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.tv_right).performClick();
        AppRunner.idleUntil("the comment sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        shadow.receiveResult(started[0].intent, Activity.RESULT_OK, new Intent());
    }

    /** The article list of a tab, once loaded. */
    private static ListView list(ViewPager pager, int tab) throws Exception {
        final Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        AppRunner.idleUntil("the articles of tab " + tab, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.getView() != null && ((ListView) f.getView().findViewById(R.id.listView)).getCount() > 0;
            }
        });
        return f.getView().findViewById(R.id.listView);
    }
}

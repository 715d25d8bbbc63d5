package com.selmetix.actions;

import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.activity.userhome.fragment.MarketFragment;
import com.selmetix.activity.userhome.fragment.TWFragment;
import com.selmetix.activity.userhome.fragment.ZanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Job 41: open a help request author's home page, with its counts, its market, help and likes tabs, each
 * opening the item's detail screen (a liked answer opens its help request), and its follow toggle.
 */
@RunWith(AppTestRunner.class)
public class UserHomeTest {

    @Test
    public void openAnAuthorsHomePageAndItsTabs() throws Exception {
        // lihua (3) liked demo's (1) express post 2.
        if (Ui.stored("praises", "user_id", "3", "m_id", "2", "table_name", "express").isEmpty()) {
            Ui.store("praises", "user_id", "3", "m_id", "2", "table_name", "express", "m_user_id", "1");
        }
        // ... and an answer of demo's on lihua's help request 2.
        String answer = "走铁路专线更划算 " + System.nanoTime();
        Ui.store("comments", "m_id", "2", "table_name", "help", "user_id", "1", "m_user_id", "3", "comment_content", answer);
        String answerId = Ui.stored("comments", "comment_content", answer).get(0).get("id").getAsString();
        Ui.store("praises", "user_id", "3", "m_id", answerId, "table_name", "comment", "m_user_id", "1");
        AppRunner.login("coalwang", "123456");
        MainActivity main = AppRunner.main();
        // A help request of demo's.
        main.findViewById(R.id.llt_help).performClick();
        SeekHelpActivity helpList = AppRunner.follow(main, SeekHelpActivity.class).get();
        ListView requests = helpList.findViewById(R.id.listView);
        Ui.tapRow(requests, waitRow(requests, R.id.tv_content, "求推荐靠谱的煤炭质检机构"));
        SeekHelpDetailActivity post = AppRunner.follow(helpList, SeekHelpDetailActivity.class).get();
        Ui.waitShows(post, "demo");
        post.findViewById(R.id.civ_photo).performClick();
        final User2HomeActivity home = AppRunner.follow(post, User2HomeActivity.class).get();
        assertEquals("1", home.getIntent().getStringExtra("app_newsId"));
        Ui.waitShows(home, "华北煤炭贸易有限公司");
        final GridView tabs = home.findViewById(R.id.gradView);
        final String markets = String.valueOf(Ui.stored("market", "user_id", "1").size());
        AppRunner.idleUntil("the tab counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return markets.contentEquals(((TextView) tabs.getAdapter().getView(0, null, tabs).findViewById(R.id.tv_number)).getText());
            }
        });
        assertEquals(String.valueOf(Ui.stored("help", "user_id", "1").size()),
                ((TextView) tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.tv_number)).getText().toString());
        assertEquals(String.valueOf(Ui.stored("praises", "m_user_id", "1").size()),
                ((TextView) tabs.getAdapter().getView(2, null, tabs).findViewById(R.id.tv_number)).getText().toString());

        ListView market = tabList(home, MarketFragment.class);
        Ui.tapRow(market, waitRow(market, R.id.tv_title, "进口煤政策变化的影响"));
        assertEquals("2", AppRunner.follow(home, MarketDiscussionDetailsActivity.class).getIntent().getStringExtra("app_newsId"));

        tabs.performItemClick(tabs.getAdapter().getView(1, null, tabs), 1, 1);
        ListView helps = tabList(home, TWFragment.class);
        Ui.tapRow(helps, waitRow(helps, R.id.tv_content, "求推荐靠谱的煤炭质检机构"));
        assertEquals("1", AppRunner.follow(home, SeekHelpDetailActivity.class).getIntent().getStringExtra("app_newsId"));

        tabs.performItemClick(tabs.getAdapter().getView(2, null, tabs), 2, 2);
        ListView likes = tabList(home, ZanFragment.class);
        int row = waitRow(likes, R.id.tv_content, "山西部分煤矿安全检查停产");
        Ui.row(likes, row).findViewById(R.id.tv_item).performClick();
        assertEquals("2", AppRunner.follow(home, ExpressDetailsActivity.class).getIntent().getStringExtra("app_newsId"));
        Ui.row(likes, waitRow(likes, R.id.tv_content, answer)).findViewById(R.id.tv_item).performClick();
        assertEquals("2", AppRunner.follow(home, SeekHelpDetailActivity.class).getIntent().getStringExtra("app_newsId"));

        final TextView follow = home.findViewById(R.id.tv_follow_type);
        final boolean following = !Ui.stored("follows", "user_id", "2", "follow_user_id", "1").isEmpty();
        assertEquals(home.getString(following ? R.string.app_already_follow : R.string.app_to_follow), follow.getText().toString());
        for (final boolean now : new boolean[]{!following, following}) {
            home.findViewById(R.id.rlt_add_follow).performClick();
            AppRunner.idleUntil("the follow toggle", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return home.getString(now ? R.string.app_already_follow : R.string.app_to_follow).contentEquals(follow.getText());
                }
            });
            assertEquals(now, !Ui.stored("follows", "user_id", "2", "follow_user_id", "1").isEmpty());
        }
    }

    /** The list of the tab's fragment, once it shows. */
    private static ListView tabList(final User2HomeActivity home, final Class<? extends Fragment> tab) throws Exception {
        final ListView[] list = new ListView[1];
        AppRunner.idleUntil(tab.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    if (tab.isInstance(f) && f.getView() != null && !f.isHidden()) {
                        list[0] = f.getView().findViewById(R.id.listView);
                    }
                }
                return list[0] != null;
            }
        });
        return list[0];
    }

    private static int waitRow(final ListView list, final int textId, final String text) throws Exception {
        AppRunner.idleUntil(text + " in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && Ui.rowWithText(list, textId, text) >= 0;
            }
        });
        return Ui.rowWithText(list, textId, text);
    }
}

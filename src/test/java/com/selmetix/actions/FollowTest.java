package com.selmetix.actions;

import android.Manifest;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.mine.fans.EachFansActivity;
import com.selmetix.activity.mine.follow.FollowMeActivity;
import com.selmetix.activity.mine.myfollow.MyFollowActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.community.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40: follow a post's author, then see whom I follow, who follows me and my mutual fans under
 * Mine, and unfollow from my list.
 */
@RunWith(AppTestRunner.class)
public class FollowTest {

    @Test
    public void followAnAuthorSeeMyListsAndUnfollow() throws Exception {
        // coalwang (2) follows lihua (3), and lihua follows demo (1).
        if (Ui.stored("follows", "user_id", "2", "follow_user_id", "3").isEmpty()) {
            Ui.store("follows", "user_id", "2", "follow_user_id", "3");
        }
        if (Ui.stored("follows", "user_id", "3", "follow_user_id", "1").isEmpty()) {
            Ui.store("follows", "user_id", "3", "follow_user_id", "1");
        }
        Contacts.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AppRunner.login("lihua", "123456");
        MainActivity main = AppRunner.main();
        // A post of coalwang's.
        MarketDiscussionDetailsActivity detail = Ui.openFromHome(main, "迎峰度夏前煤价还会涨吗？", MarketDiscussionDetailsActivity.class).get();
        final TextView follow = detail.findViewById(R.id.tv_follow_user);
        final String already = detail.getString(R.string.app_already_follow);
        Ui.waitShows(detail, detail.getString(R.string.app_to_follow));
        follow.performClick();
        AppRunner.idleUntil("the follow", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return already.contentEquals(follow.getText());
            }
        });
        assertEquals(1, Ui.stored("follows", "user_id", "3", "follow_user_id", "2").size());
        // A data bulletin of coalwang's knows he is followed: its follow button unfollows, then follows again.
        main.findViewById(R.id.llt_data).performClick();
        DataExpressActivity hub = AppRunner.follow(main, DataExpressActivity.class).get();
        ListView bulletins = hub.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        Ui.waitRows(bulletins, 1, "the data bulletins");
        Ui.tapRow(bulletins, Ui.rowWithText(bulletins, R.id.tv_title, "数据快报：动力煤第20期"));
        final DataExpressDetailsActivity data = AppRunner.follow(hub, DataExpressDetailsActivity.class).get();
        data.findViewById(R.id.tv_follow_user).performClick();
        AppRunner.settle();
        assertTrue(Ui.stored("follows", "user_id", "3", "follow_user_id", "2").isEmpty());
        data.findViewById(R.id.tv_follow_user).performClick();
        AppRunner.settle();
        assertEquals(1, Ui.stored("follows", "user_id", "3", "follow_user_id", "2").size());

        Ui.tapInMine(main, R.id.tv_concerned);
        final MyFollowActivity mine = AppRunner.follow(main, MyFollowActivity.class).get();
        final ListView mineList = mine.findViewById(R.id.listView);
        waitRow(mineList, "coalwang");
        assertTrue(Ui.rowWithText(mineList, R.id.tv_nickname, "demo") >= 0);
        Ui.tapRow(mineList, Ui.rowWithText(mineList, R.id.tv_nickname, "coalwang"));
        assertEquals("2", AppRunner.follow(mine, User2HomeActivity.class).getIntent().getStringExtra("app_newsId"));

        main.findViewById(R.id.tv_concerned_me).performClick();
        FollowMeActivity followsMe = AppRunner.follow(main, FollowMeActivity.class).get();
        waitRow((ListView) followsMe.findViewById(R.id.listView), "coalwang");

        main.findViewById(R.id.tv_each_fans).performClick();
        EachFansActivity fans = AppRunner.follow(main, EachFansActivity.class).get();
        waitRow((ListView) fans.findViewById(R.id.listView), "coalwang");

        // A row offers to add its user to the phone's contacts, says so once done, and offers to unfollow.
        final int row = Ui.rowWithText(mineList, R.id.tv_nickname, "coalwang");
        final TextView mail = Ui.row(mineList, row).findViewById(R.id.tv_mail);
        assertEquals("添加到通讯录", mail.getText().toString());
        assertEquals("取消关注", ((TextView) Ui.row(mineList, row).findViewById(R.id.tv_follow)).getText().toString());
        mail.performClick();
        AppRunner.idleUntil("coalwang in my contacts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已添加到通讯录".contentEquals(((TextView) Ui.row(mineList, row).findViewById(R.id.tv_mail)).getText());
            }
        });
        Ui.row(mineList, row).findViewById(R.id.tv_follow).performClick();
        AppRunner.idleUntil("coalwang to leave my list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.rowWithText(mineList, R.id.tv_nickname, "coalwang") < 0
                        && Ui.rowWithText(mineList, R.id.tv_nickname, "demo") >= 0;
            }
        });
        assertTrue(Ui.stored("follows", "user_id", "3", "follow_user_id", "2").isEmpty());
    }

    private static void waitRow(final ListView list, final String name) throws Exception {
        AppRunner.idleUntil(name + " in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && Ui.rowWithText(list, R.id.tv_nickname, name) >= 0;
            }
        });
    }
}

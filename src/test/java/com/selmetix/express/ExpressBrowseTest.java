package com.selmetix.express;

import android.widget.ListView;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.activity.home.interaction.express.hot.HotTopicFragment;
import com.selmetix.activity.home.interaction.express.ExpressDActivity;
import com.selmetix.activity.home.interaction.express.all.AllPlateFragment;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.newExpress.NewExpressFragment;
import com.selmetix.activity.userhome.User2HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 15: browse express posts and read one. */
@RunWith(AppTestRunner.class)
public class ExpressBrowseTest {

    @Test
    public void homeExpressTileListsPostsOpensOneAndListsAPlate() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_express).performClick();
        final ExpressActivity express = AppRunner.follow(main, ExpressActivity.class).get();
        final ListView list = ExpressScreens.list(express, NewExpressFragment.class);
        AppRunner.idleUntil("new express posts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() >= 2;
            }
        });
        // With the network gone, a pull on the hot topics stops its spinner.
        ExpressScreens.refreshOffline(express, HotTopicFragment.class);
        int pos = ExpressScreens.position(list, "秦皇岛港5500大卡报价上调10元");
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        final ExpressDetailsActivity details = AppRunner.follow(express, ExpressDetailsActivity.class).get();
        final TextView title = details.findViewById(R.id.tv_title_deal);
        final ListView related = details.findViewById(R.id.my_listView2);
        final TextView likes = details.findViewById(R.id.tv_zan_number);
        AppRunner.idleUntil("the post, its related posts and likers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0 && related.getCount() > 0 && likes.getText().length() > 0;
            }
        });
        assertEquals("秦皇岛港5500大卡报价上调10元", title.getText().toString());
        final int before = Integer.parseInt(likes.getText().toString());
        final TextView like = details.findViewById(R.id.tv_dianzan);
        final Drawable unliked = like.getCompoundDrawables()[0];
        like.performClick();
        // The count comes from the likers' list, the like state with the post: both reload.
        AppRunner.idleUntil("the like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Math.abs(Integer.parseInt(likes.getText().toString()) - before) == 1
                        && like.getCompoundDrawables()[0] != unliked;
            }
        });
        final Drawable liked = like.getCompoundDrawables()[0];
        like.performClick();
        AppRunner.idleUntil("the like taken back", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Integer.parseInt(likes.getText().toString()) == before
                        && like.getCompoundDrawables()[0] != liked;
            }
        });
        final int toasts = ShadowToast.shownToastCount();
        details.findViewById(R.id.tv_follow_user).performClick();
        AppRunner.idleUntil("the author followed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.civ_photo).performClick();
        User2HomeActivity author = AppRunner.follow(details, User2HomeActivity.class).get();
        assertEquals("2", author.getIntent().getStringExtra("app_newsId"));

        ListView pictures = details.findViewById(R.id.my_listView_title);
        assertEquals(1, pictures.getCount());
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        TaskBigImgActivity big = AppRunner.follow(details, TaskBigImgActivity.class).get();
        assertEquals("1/1", ((TextView) big.findViewById(R.id.tv_position)).getText().toString());

        ExpressScreens.tap(express, R.string.app_all_plate);
        final ListView plates = ExpressScreens.list(express, AllPlateFragment.class);
        AppRunner.idleUntil("the plates", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plates.getCount() >= 2;
            }
        });
        plates.performItemClick(plates.getAdapter().getView(1, null, plates), 1, 1);
        ExpressDActivity plate = AppRunner.follow(express, ExpressDActivity.class).get();
        final ListView posts = plate.findViewById(R.id.listView);
        AppRunner.idleUntil("the plate's posts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posts.getCount() > 0;
            }
        });
        int mine = ExpressScreens.position(posts, "山西部分煤矿安全检查停产");
        for (int i = 0; i < posts.getCount(); i++) {
            assertTrue(i == mine || !"秦皇岛港5500大卡报价上调10元".equals(ExpressScreens.title(posts, i)));
        }
        posts.performItemClick(posts.getAdapter().getView(mine, null, posts), mine, mine);
        AppRunner.follow(plate, ExpressDetailsActivity.class);
    }
}

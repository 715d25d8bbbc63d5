package com.selmetix.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.express.ExpressActivity;
import com.selmetix.activity.home.interaction.express.newExpress.NewExpressFragment;
import com.selmetix.activity.home.interaction.express.send.SendExpress2Activity;
import com.selmetix.activity.home.interaction.express.send.SendExpress3Activity;
import com.selmetix.activity.home.interaction.express.send.SendExpressLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Job 17: publish an express post in three steps; it then shows in the list. */
@RunWith(AppTestRunner.class)
public class SendExpressTest {

    @Test
    public void companyUserPublishesPostWithPhotosPlateAndTags() throws Exception {
        AppRunner.login("demo", "123456");
        ExpressScreens.devicePhotos(4);
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_express).performClick();
        ActivityController<ExpressActivity> hub = AppRunner.follow(main, ExpressActivity.class);
        final ExpressActivity express = hub.get();
        AppRunner.idleUntil("the publish button", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return express.findViewById(R.id.tv_right_menu).getVisibility() == View.VISIBLE;
            }
        });
        express.findViewById(R.id.tv_right_menu).performClick();
        SendExpress2Activity step1 = AppRunner.follow(express, SendExpress2Activity.class).get();
        EditText title = step1.findViewById(R.id.et_title);
        EditText content = step1.findViewById(R.id.et_context);
        // 下一步 lies in the coloured title bar, the screen's first row.
        View bar = step1.findViewById(R.id.rlt_base);
        assertSame(bar, step1.findViewById(R.id.tv_right).getParent().getParent());
        assertEquals(0, bar.getTop());
        step1.findViewById(R.id.tv_right).performClick();
        assertEquals(step1.getString(R.string.app_sd_title_input), ShadowToast.getTextOfLatestToast());
        title.setText("网上赌博广告");
        content.setText("内容");
        step1.findViewById(R.id.tv_right).performClick();
        assertEquals(step1.getString(R.string.app_title_sensitiveword), ShadowToast.getTextOfLatestToast());
        final String name = "天津港今日到港船舶增加" + System.nanoTime();
        title.setText(name);
        content.setText("天津港今日到港船舶增加，报价持稳。");

        step1.findViewById(R.id.iv_choose_photo).performClick();
        ExpressScreens.pickPhotos(step1, 3);
        assertEquals(3, ((GridView) step1.findViewById(R.id.gv_picture)).getCount());
        step1.findViewById(R.id.iv_take_photo).performClick();
        assertEquals(step1.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());

        step1.findViewById(R.id.tv_right).performClick();
        final SendExpress3Activity step2 = AppRunner.follow(step1, SendExpress3Activity.class).get();
        final ViewGroup tags = step2.findViewById(R.id.flowlayout);
        AppRunner.idleUntil("the tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags.getChildCount() >= 3;
            }
        });
        step2.findViewById(R.id.tv_right).performClick();
        assertEquals(step2.getString(R.string.app_choose_plate), ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.et_context).performClick();
        ActivityController<SendExpressLabelActivity> plates = AppRunner.follow(step2, SendExpressLabelActivity.class);
        final ListView plateList = plates.get().findViewById(R.id.listView);
        AppRunner.idleUntil("the plates", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plateList.getCount() > 0;
            }
        });
        plateList.performItemClick(plateList.getAdapter().getView(0, null, plateList), 0, 0);
        ExpressScreens.returnResult(step2, plates);
        step2.findViewById(R.id.tv_right).performClick();
        assertEquals(step2.getString(R.string.app_choose_labe_more_two), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            tags.getChildAt(i).findViewById(R.id.rlt_content_label).performClick();
        }
        assertEquals(step2.getString(R.string.app_choose_lable_max), ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.tv_right).performClick();
        AppRunner.idleUntil("the post sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return step2.isFinishing();
            }
        });

        hub.pause().resume();
        final ListView list = ExpressScreens.list(express, NewExpressFragment.class);
        AppRunner.idleUntil("the new post in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 0 && name.equals(ExpressScreens.title(list, 0));
            }
        });
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_picture).getVisibility());
    }
}

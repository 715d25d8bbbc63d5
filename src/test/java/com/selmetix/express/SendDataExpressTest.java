package com.selmetix.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.newExpress.NewExpressFragment;
import com.selmetix.activity.home.interaction.dataExpress.send.SendDataExpress2Activity;
import com.selmetix.activity.home.interaction.dataExpress.send.SendDataExpress3Activity;
import com.selmetix.activity.home.interaction.dataExpress.send.SendDataExpressLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Job 19: publish a prediction-trend bulletin (no photos) in three steps; it then shows in the list. */
@RunWith(AppTestRunner.class)
public class SendDataExpressTest {

    @Test
    public void companyUserPublishesTrendBulletinWithPlateAndTag() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_trend).performClick();
        ActivityController<DataExpressActivity> hub = AppRunner.follow(main, DataExpressActivity.class);
        final DataExpressActivity trend = hub.get();
        AppRunner.idleUntil("the publish button", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return trend.findViewById(R.id.tv_right_menu).getVisibility() == View.VISIBLE;
            }
        });
        trend.findViewById(R.id.tv_right_menu).performClick();
        SendDataExpress2Activity step1 = AppRunner.follow(trend, SendDataExpress2Activity.class).get();
        EditText title = step1.findViewById(R.id.et_title);
        EditText content = step1.findViewById(R.id.et_context);
        final String name = "趋势预测：下周动力煤价格或小幅上涨" + System.nanoTime();
        title.setText(name);
        step1.findViewById(R.id.tv_right).performClick();
        assertEquals(step1.getString(R.string.app_sd_content_input), ShadowToast.getTextOfLatestToast());
        content.setText("Free PORN links");
        step1.findViewById(R.id.tv_right).performClick();
        assertEquals(step1.getString(R.string.app_content_sensitiveword), ShadowToast.getTextOfLatestToast());
        content.setText("电厂日耗回升，港口库存下降，预计下周价格小幅上涨。");
        step1.findViewById(R.id.tv_right).performClick();

        final SendDataExpress3Activity step2 = AppRunner.follow(step1, SendDataExpress3Activity.class).get();
        final ViewGroup tags = step2.findViewById(R.id.flowlayout);
        AppRunner.idleUntil("the tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags.getChildCount() > 0;
            }
        });
        step2.findViewById(R.id.tv_right).performClick();
        assertEquals(step2.getString(R.string.app_choose_plate), ShadowToast.getTextOfLatestToast());
        step2.findViewById(R.id.et_context).performClick();
        ActivityController<SendDataExpressLabelActivity> plates = AppRunner.follow(step2, SendDataExpressLabelActivity.class);
        final ListView plateList = plates.get().findViewById(R.id.listView);
        AppRunner.idleUntil("the plates", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plateList.getCount() >= 2;
            }
        });
        plateList.performItemClick(plateList.getAdapter().getView(1, null, plateList), 1, 1);
        ExpressScreens.returnResult(step2, plates);
        tags.getChildAt(0).findViewById(R.id.rlt_content_label).performClick();
        step2.findViewById(R.id.tv_right).performClick();
        AppRunner.idleUntil("the bulletin sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return step2.isFinishing();
            }
        });

        hub.pause().resume();
        final ListView list = ExpressScreens.list(trend, NewExpressFragment.class);
        AppRunner.idleUntil("the new bulletin in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 0 && name.equals(ExpressScreens.title(list, 0));
            }
        });
    }
}

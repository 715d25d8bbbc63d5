package com.selmetix.express;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressActivity;
import com.selmetix.activity.home.interaction.dataExpress.hot.HotTopicFragment;
import com.selmetix.activity.home.interaction.dataExpress.DataExpressDActivity;
import com.selmetix.activity.home.interaction.dataExpress.all.AllPlateFragment;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.newExpress.NewExpressFragment;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.mine.userdata.updateUserInfo.UpdateUserInfoActivity;
import com.selmetix.activity.userhome.User2HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: browse data bulletins, read a free one and a VIP one (profile first, then the buy panel). */
@RunWith(AppTestRunner.class)
public class DataExpressBrowseTest {

    @Test
    public void newUserReadsFreeBulletinAndReachesBuyPanelOfVipOne() throws Exception {
        AppRunner.login(ExpressScreens.newUser("datareader"), "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_data).performClick();
        final DataExpressActivity hub = AppRunner.follow(main, DataExpressActivity.class).get();
        final ListView list = ExpressScreens.list(hub, NewExpressFragment.class);
        AppRunner.idleUntil("the data bulletins", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() >= 2;
            }
        });

        ExpressScreens.refreshOffline(hub, HotTopicFragment.class);
        int pos = ExpressScreens.position(list, "数据快报：动力煤第20期");
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        final DataExpressDetailsActivity details = AppRunner.follow(hub, DataExpressDetailsActivity.class).get();
        final TextView title = details.findViewById(R.id.tv_title_deal);
        AppRunner.idleUntil("the bulletin", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0;
            }
        });
        assertEquals("数据快报：动力煤第20期", title.getText().toString());
        details.findViewById(R.id.civ_photo).performClick();
        User2HomeActivity author = AppRunner.follow(details, User2HomeActivity.class).get();
        assertEquals("2", author.getIntent().getStringExtra("app_newsId"));

        pos = ExpressScreens.position(list, "数据快报：焦煤第21期");
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        ActivityController<VipDataExpressDetailsActivity> controller = AppRunner.follow(hub, VipDataExpressDetailsActivity.class);
        final VipDataExpressDetailsActivity vip = controller.get();
        AppRunner.idleUntil("the complete-profile panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vip.findViewById(R.id.rlt_to_perfect).getVisibility() == View.VISIBLE;
            }
        });
        ExpressScreens.panel(vip, true);
        vip.findViewById(R.id.tv_perfect).performClick();
        final UpdateUserInfoActivity profile = AppRunner.follow(vip, UpdateUserInfoActivity.class).get();
        ((EditText) profile.findViewById(R.id.ev_true_name)).setText("钱立");
        ((EditText) profile.findViewById(R.id.ev_true_position)).setText("分析师");
        ((EditText) profile.findViewById(R.id.ev_true_company)).setText("港口数据中心");
        profile.findViewById(R.id.btn_save).performClick();
        AppRunner.idleUntil("the profile saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return profile.isFinishing();
            }
        });
        controller.pause().resume();
        AppRunner.idleUntil("the buy panel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vip.findViewById(R.id.rlt_to_buy).getVisibility() == View.VISIBLE;
            }
        });
        ExpressScreens.panel(vip, false);
        assertEquals(View.GONE, vip.findViewById(R.id.wv_content).getVisibility());

        ExpressScreens.tap(hub, R.string.app_all_plate);
        final ListView plates = ExpressScreens.list(hub, AllPlateFragment.class);
        AppRunner.idleUntil("the plates", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plates.getCount() >= 2;
            }
        });
        plates.performItemClick(plates.getAdapter().getView(0, null, plates), 0, 0);
        DataExpressDActivity plate = AppRunner.follow(hub, DataExpressDActivity.class).get();
        final ListView bulletins = plate.findViewById(R.id.listView);
        AppRunner.idleUntil("the plate's bulletins", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bulletins.getCount() > 0;
            }
        });
        int first = ExpressScreens.position(bulletins, "数据快报：动力煤第20期");
        for (int i = 0; i < bulletins.getCount(); i++) {
            assertTrue(i == first || !"数据快报：焦煤第21期".equals(ExpressScreens.title(bulletins, i)));
        }
        bulletins.performItemClick(bulletins.getAdapter().getView(first, null, bulletins), first, first);
        AppRunner.follow(plate, DataExpressDetailsActivity.class);
    }
}

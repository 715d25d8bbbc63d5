package com.selmetix.dormant;

import android.widget.ListView;

import com.gitonway.lee.niftymodaldialogeffects.lib.R.id;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.send.SendExpress2Activity;
import com.selmetix.activity.mine.express.MyExpressActivity;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.base.BaseContent;
import com.selmetix.utils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

import static com.selmetix.dormant.Screens.rowText;
import static org.junit.Assert.assertEquals;

/** D4: managing my express posts: the list, opening one, deleting one, writing a new one. */
@RunWith(AppTestRunner.class)
public class MyExpressTest {

    @Test
    public void myExpressPosts() throws Exception {
        Screens.newUser("express");
        post("Port stocks fall");
        post("Rail loadings up");

        final MyExpressActivity mine = Screens.start(MyExpressActivity.class);
        assertEquals(mine.getString(R.string.app_my_express), Screens.screenTitle(mine));
        final ListView list = mine.findViewById(R.id.listView);
        Screens.waitForRows("my express posts", list, 2);
        assertEquals(2, list.getCount());
        int port = "Port stocks fall".equals(rowText(list, 0, R.id.tv_content)) ? 0 : 1;
        assertEquals("Rail loadings up", rowText(list, 1 - port, R.id.tv_content));

        Screens.tapRow(list, port);
        final ExpressDetailsActivity detail = AppRunner.follow(mine, ExpressDetailsActivity.class).get();
        Screens.waitFor("the express post", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.text(detail, R.id.tv_title_deal).length() > 0;
            }
        });
        assertEquals("Port stocks fall", Screens.text(detail, R.id.tv_title_deal));

        list.getAdapter().getView(1 - port, null, list).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(id.button2).performClick();
        Screens.waitFor("the post to be deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == 1;
            }
        });
        assertEquals("Port stocks fall", rowText(list, 0, R.id.tv_content));

        mine.findViewById(R.id.tv_right_menu).performClick();
        AppRunner.follow(mine, SendExpress2Activity.class);
    }

    /** Posts an express item as the logged-in user, as the send screens do (Express_v1/add). */
    private static void post(String title) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("requestType", RetrofitUtil.convertToRequestBody(BaseContent.Andorid));
        params.put("lang", RetrofitUtil.convertToRequestBody("zh"));
        params.put("title", RetrofitUtil.convertToRequestBody(title));
        params.put("content", RetrofitUtil.convertToRequestBody(title + ", details inside."));
        params.put("block_id", RetrofitUtil.convertToRequestBody("1"));
        ApiRetrofit.getInstance().getApiService3().expressAddWithoutImg(params).blockingFirst();
    }
}

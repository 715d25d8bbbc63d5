package com.selmetix.dormant;

import android.widget.ListView;

import com.gitonway.lee.niftymodaldialogeffects.lib.R.id;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.mine.reply.MyReplyActivity;
import com.selmetix.api.ApiRetrofit;
import com.selmetix.api.ApiServer;
import com.selmetix.base.BaseContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.selmetix.dormant.Screens.rowText;
import static org.junit.Assert.assertEquals;

/** D3: my answers to help requests: the list, opening the request answered, deleting an answer. */
@RunWith(AppTestRunner.class)
public class MyReplyTest {

    @Test
    public void myAnswersOpenAndDelete() throws Exception {
        Screens.newUser("answer");
        ApiServer api = ApiRetrofit.getInstance().getApiService3();
        api.CommentAdd(BaseContent.Andorid, "1", "help", "Try a CMA-certified lab.", "zh").blockingFirst();
        api.CommentAdd(BaseContent.Andorid, "2", "help", "Monthly settlement is cheaper.", "zh").blockingFirst();

        final MyReplyActivity mine = Screens.start(MyReplyActivity.class);
        final ListView list = mine.findViewById(R.id.listView);
        Screens.waitForRows("my answers", list, 2);
        assertEquals(2, list.getCount());
        // Newest first: the answer to request 2.
        assertEquals("铁路运费如何结算比较划算", rowText(list, 0, R.id.tv_title));
        assertEquals("求推荐靠谱的煤炭质检机构", rowText(list, 1, R.id.tv_title));

        Screens.tapRow(list, 1);
        SeekHelpDetailActivity help = AppRunner.follow(mine, SeekHelpDetailActivity.class).get();
        assertEquals("1", help.getIntent().getStringExtra("app_newsId"));

        // Delete the newest answer, confirmed in the dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(id.button2).performClick();
        Screens.waitFor("the answer to be deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == 1;
            }
        });
        assertEquals("求推荐靠谱的煤炭质检机构", rowText(list, 0, R.id.tv_title));
    }
}

package com.selmetix.market;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.MJavascriptInterface;
import com.selmetix.activity.home.interaction.seekhelp.detail.MyWebViewClient;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static com.selmetix.market.MarketScreens.rowText;
import static com.selmetix.market.MarketScreens.tapRow;
import static com.selmetix.market.MarketScreens.waitFor;
import static com.selmetix.market.MarketScreens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: browse help requests, read one with its pictures, answer it and delete the answer. */
@RunWith(AppTestRunner.class)
public class SeekHelpTest {

    private static final String ASKED = "求推荐靠谱的煤炭质检机构";

    @Test
    public void readAnswerAndDeleteMyAnswer() throws Exception {
        AppRunner.login("lihua", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_help).performClick();
        SeekHelpActivity help = AppRunner.follow(main, SeekHelpActivity.class).get();
        ListView requests = help.findViewById(R.id.listView);
        waitForRows("the help requests", requests, 2);
        int row = -1;
        for (int i = 0; i < requests.getCount(); i++) {
            if (ASKED.equals(rowText(requests, i, R.id.tv_content))) {
                row = i;
            }
        }
        tapRow(requests, row);
        final SeekHelpDetailActivity detail = AppRunner.follow(help, SeekHelpDetailActivity.class).get();
        final TextView title = detail.findViewById(R.id.tv_title_deal);
        waitFor("the help request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0;
            }
        });
        assertEquals(ASKED, title.getText().toString());
        assertEquals("demo", ((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString());

        // Its body is HTML with its picture; a tap on the picture (the page script calls the
        // bridge) opens the viewer at it.
        WebView body = detail.findViewById(R.id.wv_content);
        ShadowWebView page = shadowOf(body);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<img src=\"http"));
        assertTrue(page.getWebViewClient() instanceof MyWebViewClient);
        page.getWebViewClient().onPageFinished(body, "about:blank");
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:"));
        MJavascriptInterface bridge = (MJavascriptInterface) page.getJavascriptInterface("imagelistener");
        String img = page.getLastLoadDataWithBaseURL().data.replaceAll("(?s).*<img src=\"([^\"]+)\".*", "$1");
        bridge.openImage(img);
        TaskBigImgActivity big = AppRunner.follow(detail, TaskBigImgActivity.class).get();
        assertEquals("1/1", ((TextView) big.findViewById(R.id.tv_position)).getText().toString());

        // Answer it: an empty answer is refused; a written one shows under the request.
        detail.findViewById(R.id.et_input).performClick();
        CommentActivity answer = AppRunner.follow(detail, CommentActivity.class).get();
        answer.findViewById(R.id.tv_right).performClick();
        assertEquals(answer.getString(R.string.app_enter_your_answer), ShadowToast.getTextOfLatestToast());
        final String text = "Try a lab with CMA accreditation " + System.nanoTime();
        ((EditText) answer.findViewById(R.id.et_content)).setText(text);
        answer.findViewById(R.id.tv_right).performClick();
        waitFor("the answer to be posted", answer::isFinishing);
        MarketDiscussionTest.returnResult(detail, answer);
        final ListView answers = detail.findViewById(R.id.listView);
        waitFor("my answer in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowOf(answers, text) >= 0;
            }
        });

        // Delete my answer, confirmed in the dialog: it leaves the list.
        int mine = rowOf(answers, text);
        answers.getAdapter().getView(mine, null, answers).findViewById(R.id.tv_delete_child).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2).performClick();
        waitFor("my answer to leave the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowOf(answers, text) < 0;
            }
        });
    }

    private static int rowOf(ListView list, String text) {
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            if (text.equals(rowText(list, i, R.id.tv_content))) {
                return i;
            }
        }
        return -1;
    }
}

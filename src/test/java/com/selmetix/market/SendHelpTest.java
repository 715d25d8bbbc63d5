package com.selmetix.market;

import android.Manifest;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp1Activity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp2Activity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.selmetix.market.MarketScreens.rowText;
import static com.selmetix.market.MarketScreens.tapRow;
import static com.selmetix.market.MarketScreens.waitFor;
import static com.selmetix.market.MarketScreens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: ask for help in three steps: title (with similar questions), description and photos, tags. */
@RunWith(AppTestRunner.class)
public class SendHelpTest {

    @Test
    public void askInThreeStepsWithPhotos() throws Exception {
        MarketScreens.photos(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.login("john", "123456");
        MainActivity main = AppRunner.main();
        SendHelp1Activity step1 = openStep1(main);

        // The similar questions follow the title as it is typed.
        final ListView similar = step1.findViewById(R.id.listView);
        waitForRows("the questions", similar, 2);
        final EditText title = step1.findViewById(R.id.et_content);
        title.setText("质检");
        waitFor("the similar questions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < similar.getCount(); i++) {
                    if (!rowText(similar, i, R.id.tv_title_msg).contains("质检")) {
                        return false;
                    }
                }
                return similar.getCount() >= 1;
            }
        });
        boolean listed = false;
        for (int i = 0; i < similar.getCount(); i++) {
            listed |= "求推荐靠谱的煤炭质检机构".equals(rowText(similar, i, R.id.tv_title_msg));
        }
        assertTrue(listed);

        // The title's checks: empty, sensitive word, 50 characters at most.
        title.setText("");
        assertToast(step1, R.string.app_help_title_input);
        title.setText("赌博 odds");
        assertToast(step1, R.string.app_title_sensitiveword);
        title.setText(new String(new char[60]).replace('\0', 'x'));
        assertEquals(50, title.length());
        assertEquals(step1.getString(R.string.app_content_max), ShadowToast.getTextOfLatestToast());
        String asked = "Which lab tests coal fastest? " + System.nanoTime();
        title.setText(asked);
        step1.findViewById(R.id.tv_right).performClick();
        SendHelp2Activity step2 = AppRunner.follow(step1, SendHelp2Activity.class).get();

        // The description: no sensitive words; then two photos.
        EditText content = step2.findViewById(R.id.et_content);
        content.setText("Shipment of 赌博 coal");
        assertToast(step2, R.string.app_content_sensitiveword);
        content.setText("A 50,000 t cargo arrives at Caofeidian next week.");
        step2.findViewById(R.id.iv_choose_photo).performClick();
        MarketScreens.pickPhotos(step2, 2);
        step2.findViewById(R.id.tv_right).performClick();
        SendHelp3Activity step3 = AppRunner.follow(step2, SendHelp3Activity.class).get();

        // Tags: one at least, three at most.
        final AdapterView<?> all = step3.findViewById(R.id.mgd_all_label);
        AdapterView<?> chosen = step3.findViewById(R.id.mgd_choose_label);
        waitFor("the tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.getCount() >= 4;
            }
        });
        assertToast(step3, R.string.app_choose_lebel);
        for (int i = 0; i < 3; i++) {
            tapRow(all, 0);
        }
        tapRow(all, 0);
        assertEquals(step3.getString(R.string.app_add_max_three_lebel), ShadowToast.getTextOfLatestToast());
        assertEquals(3, chosen.getCount());
        tapRow(chosen, 2);
        assertEquals(2, chosen.getCount());

        step3.findViewById(R.id.tv_right).performClick();
        waitFor("the request to be published", step3::isFinishing);
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());

        // It heads the help requests, with its description and its two pictures.
        String body = readNewest(main, asked);
        assertTrue(body.startsWith("A 50,000 t cargo arrives at Caofeidian next week."));
        assertEquals(2, body.split("<img ", -1).length - 1);
    }

    @Test
    public void askWithoutPhotos() throws Exception {
        AppRunner.login("john", "123456");
        MainActivity main = AppRunner.main();
        SendHelp1Activity step1 = openStep1(main);
        String asked = "Rail freight or trucks from Shanxi? " + System.nanoTime();
        ((EditText) step1.findViewById(R.id.et_content)).setText(asked);
        step1.findViewById(R.id.tv_right).performClick();
        SendHelp2Activity step2 = AppRunner.follow(step1, SendHelp2Activity.class).get();
        ((EditText) step2.findViewById(R.id.et_content)).setText("About 3,000 t a month.");
        step2.findViewById(R.id.tv_right).performClick();
        final SendHelp3Activity step3 = AppRunner.follow(step2, SendHelp3Activity.class).get();
        final AdapterView<?> all = step3.findViewById(R.id.mgd_all_label);
        waitFor("the tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.getCount() >= 1;
            }
        });
        tapRow(all, 0);
        step3.findViewById(R.id.tv_right).performClick();
        waitFor("the request to be published", step3::isFinishing);

        String body = readNewest(main, asked);
        assertEquals("About 3,000 t a month.", body);
        assertFalse(body.contains("<img"));
    }

    private static SendHelp1Activity openStep1(MainActivity main) throws Exception {
        main.findViewById(R.id.llt_help).performClick();
        SeekHelpActivity help = AppRunner.follow(main, SeekHelpActivity.class).get();
        help.findViewById(R.id.tv_right_menu).performClick();
        return AppRunner.follow(help, SendHelp1Activity.class).get();
    }

    /** Opens the help requests again and the newest one, checks its title, and returns its HTML body. */
    private static String readNewest(MainActivity main, String asked) throws Exception {
        main.findViewById(R.id.llt_help).performClick();
        SeekHelpActivity help = AppRunner.follow(main, SeekHelpActivity.class).get();
        ListView requests = help.findViewById(R.id.listView);
        waitForRows("the help requests", requests, 1);
        assertEquals(asked, rowText(requests, 0, R.id.tv_content));
        tapRow(requests, 0);
        final SeekHelpDetailActivity detail = AppRunner.follow(help, SeekHelpDetailActivity.class).get();
        final TextView title = detail.findViewById(R.id.tv_title_deal);
        waitFor("the help request", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0;
            }
        });
        assertEquals(asked, title.getText().toString());
        return shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
    }

    private static void assertToast(android.app.Activity screen, int message) {
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }
}

package com.selmetix.market;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.market.newMarket.NewMarketDiscussionFragment;
import com.selmetix.activity.home.interaction.market.send.SendMarketDiscussionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.selmetix.market.MarketScreens.inFragment;
import static com.selmetix.market.MarketScreens.tapRow;
import static com.selmetix.market.MarketScreens.waitFor;
import static com.selmetix.market.MarketScreens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: publish a market discussion with title, content, category, tags and three photos. */
@RunWith(AppTestRunner.class)
public class SendMarketDiscussionTest {

    @Test
    public void publishWithCategoryTagsAndPhotos() throws Exception {
        MarketScreens.photos(4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.login("john", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_market).performClick();
        MarketDiscussionActivity market = AppRunner.follow(main, MarketDiscussionActivity.class).get();
        market.findViewById(R.id.tv_right_menu).performClick();
        final SendMarketDiscussionActivity send = AppRunner.follow(market, SendMarketDiscussionActivity.class).get();
        final ViewGroup tags = send.findViewById(R.id.flowlayout);
        final ViewGroup categories = send.findViewById(R.id.single_choice_category);
        waitFor("the tags and categories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags.getChildCount() >= 4 && categories.getChildCount() >= 2;
            }
        });

        // The checks, in their order.
        EditText title = send.findViewById(R.id.et_title);
        EditText content = send.findViewById(R.id.et_context);
        assertToast(send, R.string.app_send_market_discussion_title);
        title.setText("Will the summer peak lift prices? " + System.nanoTime());
        assertToast(send, R.string.app_send_market_discussion_content);
        content.setText("Port stocks keep falling; daily burn at the plants is up.");
        title.setText("赌博 tips");
        assertToast(send, R.string.app_title_sensitiveword);
        final String heading = "Will the summer peak lift prices? " + System.nanoTime();
        title.setText(heading);
        assertToast(send, R.string.app_choose_labe_more_three);

        // Tags: at most three.
        for (int i = 0; i < 3; i++) {
            tags.getChildAt(i).findViewById(R.id.rlt_content_label).performClick();
        }
        tags.getChildAt(3).findViewById(R.id.rlt_content_label).performClick();
        assertEquals(send.getString(R.string.app_choose_lable_max), ShadowToast.getTextOfLatestToast());

        // The second category.
        ((RadioButton) categories.getChildAt(1)).setChecked(true);

        // Photos from the picker: it stops at three; then the camera is refused.
        send.findViewById(R.id.iv_choose_photo).performClick();
        MarketScreens.pickPhotos(send, 4);
        GridView grid = send.findViewById(R.id.gv_picture);
        assertEquals(3, grid.getAdapter().getCount());
        send.findViewById(R.id.iv_take_photo).performClick();
        assertEquals(send.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());

        send.findViewById(R.id.tv_right).performClick();
        waitFor("the discussion to be published", send::isFinishing);

        // It leads the newest discussions, in its category, with its three photos and its tags.
        main.findViewById(R.id.llt_market).performClick();
        MarketDiscussionActivity again = AppRunner.follow(main, MarketDiscussionActivity.class).get();
        ListView newest = inFragment(again, NewMarketDiscussionFragment.class, R.id.listView);
        waitForRows("the new discussions", newest, 1);
        assertEquals(heading, MarketScreens.rowText(newest, 0, R.id.tv_title));
        assertEquals("政策解读", MarketScreens.rowText(newest, 0, R.id.tv_region));
        tapRow(newest, 0);
        final MarketDiscussionDetailsActivity details = AppRunner.follow(again, MarketDiscussionDetailsActivity.class).get();
        ListView images = details.findViewById(R.id.my_listView_title);
        waitForRows("the photos", images, 3);
        assertEquals(3, images.getCount());
    }

    private static void assertToast(SendMarketDiscussionActivity send, int message) {
        send.findViewById(R.id.tv_right).performClick();
        assertEquals(send.getString(message), ShadowToast.getTextOfLatestToast());
    }
}

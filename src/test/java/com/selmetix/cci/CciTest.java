package com.selmetix.cci;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.cci.CciActivity;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailActivity;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 20 and 21: the CCI index list with its filters and date range, its detail and top-CCI
 * article, and the CCI e-mail alert toggle.
 */
@RunWith(AppTestRunner.class)
public class CciTest {

    private static CciActivity openCci(MainActivity main) throws Exception {
        main.findViewById(R.id.llt_cci).performClick();
        return AppRunner.follow(main, CciActivity.class).get();
    }

    private static void awaitCount(final ListView list, final int count) throws Exception {
        AppRunner.idleUntil(count + " CCI rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == count;
            }
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cciListFiltersByClassIndexCoalAndDatesAndOpensDetailAndTopArticle() throws Exception {
        AppRunner.login("john", "123456");
        String me = AppUMS.getUserId();
        AppRunner.server().store().setPaid(me, true);
        try {
            MainActivity main = AppRunner.main();
            CciActivity cci = openCci(main);
            ListView list = cci.findViewById(R.id.listView);
            awaitCount(list, 6);

            // class: the weekly class holds one entry, the daily class the other five
            cci.findViewById(R.id.rlt_cci).performClick();
            Ui.tapRow((ListView) Ui.popup(cci, "mCciClassPop").findViewById(R.id.lv_baopan), 1);
            awaitCount(list, 1);
            cci.findViewById(R.id.rlt_cci).performClick();
            Ui.tapRow((ListView) Ui.popup(cci, "mCciClassPop").findViewById(R.id.lv_baopan), 0);
            awaitCount(list, 5);

            // related index: CCI 5000 has two daily entries
            cci.findViewById(R.id.rlt_cci_index).performClick();
            ListView indexes = Ui.popup(cci, "mCciClassPop").findViewById(R.id.lv_baopan);
            assertEquals(3, indexes.getCount());
            Ui.tapRow(indexes, 1);
            awaitCount(list, 2);

            // coal: imported coal clears the index and leaves its one daily entry
            cci.findViewById(R.id.rlt_all).performClick();
            Ui.tapRow((ListView) Ui.popup(cci, "mCciClassPop").findViewById(R.id.lv_baopan), 1);
            awaitCount(list, 1);
            String coal = ((TextView) cci.findViewById(R.id.tv_all)).getText().toString();
            assertEquals(coal, text(list.getAdapter().getView(0, null, list), R.id.tv_coal));
            assertEquals(cci.getString(R.string.app_cci_index),
                    ((TextView) cci.findViewById(R.id.tv_cci_index)).getText().toString());

            // dates: start today; an end before it is refused; today to 2049 holds nothing
            cci.findViewById(R.id.rlt_offer).performClick();
            Ui.awaitToast(cci.getString(R.string.app_selection_time_star));
            View picker = Ui.popup(cci, "mPopupWindow");
            picker.findViewById(R.id.btn_sure).performClick();
            Ui.awaitToast(cci.getString(R.string.app_selection_time_over));
            Ui.dragToEnd(picker.findViewById(R.id.time_year), true);
            picker.findViewById(R.id.btn_sure).performClick();
            Ui.awaitToast(cci.getString(R.string.app_star_more_than_over_time));
            Ui.dragToEnd(picker.findViewById(R.id.time_year), false);
            picker.findViewById(R.id.btn_sure).performClick();
            awaitCount(list, 0);
            assertEquals(View.VISIBLE, cci.findViewById(R.id.empty).getVisibility());
            // 1950 to 2049 holds the entry again
            cci.findViewById(R.id.rlt_offer).performClick();
            picker = Ui.popup(cci, "mPopupWindow");
            Ui.dragToEnd(picker.findViewById(R.id.time_year), true);
            picker.findViewById(R.id.btn_sure).performClick();
            Ui.dragToEnd(picker.findViewById(R.id.time_year), false);
            picker.findViewById(R.id.btn_sure).performClick();
            awaitCount(list, 1);
            String price = text(list.getAdapter().getView(0, null, list), R.id.tv_price);
            assertTrue(price, price.startsWith("820"));

            // detail of the entry
            Ui.tapRow(list, 0);
            final CciDetailActivity detail = AppRunner.follow(cci, CciDetailActivity.class).get();
            AppRunner.idleUntil("the CCI detail", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ((TextView) detail.findViewById(R.id.tv_coal)).getText().length() > 0;
                }
            });
            assertEquals(coal, ((TextView) detail.findViewById(R.id.tv_coal)).getText().toString());
            assertTrue(((TextView) detail.findViewById(R.id.tv_price)).getText().toString().startsWith("820"));

            // top-CCI article of the first card
            final String index = ((TextView) cci.findViewById(R.id.tv_cci_top_index1)).getText().toString();
            assertTrue(index.length() > 0);
            cci.findViewById(R.id.lt_cci_top1).performClick();
            final TopCciDetailActivity top = AppRunner.follow(cci, TopCciDetailActivity.class).get();
            AppRunner.idleUntil("the top-CCI article", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ((TextView) top.findViewById(R.id.tv_cci_top_title)).getText().toString().contains(index);
                }
            });
            // the end date picked, in 2049, shows the index's latest day
            assertEquals("2024-05-15", ((TextView) top.findViewById(R.id.tv_cci_top_time)).getText().toString());
        } finally {
            AppRunner.server().store().setPaid(me, false);
        }
    }

    private static void awaitAlertIcon(final CciActivity cci, final int icon) throws Exception {
        final ImageView image = cci.findViewById(R.id.iv_email_image);
        AppRunner.idleUntil("the alert icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null
                        && shadowOf(image.getDrawable()).getCreatedFromResId() == icon;
            }
        });
    }

    /** Taps the alert icon and answers its dialog, whose message must be the given one. */
    private static void toggleAlert(CciActivity cci, int message, int button) {
        cci.findViewById(R.id.iv_email_image).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(cci.getString(message),
                ((TextView) dialog.getWindow().findViewById(R.id.tv_title_msg)).getText().toString());
        dialog.getWindow().findViewById(button).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void cciAlertsUnsubscribeAndSubscribeAreStoredAndShownOnReopen() throws Exception {
        AppRunner.login("lihua", "123456");
        MainActivity main = AppRunner.main();
        CciActivity cci = openCci(main);
        // a user starts subscribed (the server keeps opt-outs)
        awaitAlertIcon(cci, R.mipmap.message_full);

        // closing the dialog changes nothing; confirming unsubscribes
        toggleAlert(cci, R.string.app_un_sur_sub, R.id.iv_close);
        toggleAlert(cci, R.string.app_un_sur_sub, R.id.tv_sure);
        awaitAlertIcon(cci, R.mipmap.message_empty);
        cci.finish();

        cci = openCci(main);
        awaitAlertIcon(cci, R.mipmap.message_empty);
        toggleAlert(cci, R.string.app_sur_sub, R.id.tv_sure);
        awaitAlertIcon(cci, R.mipmap.message_full);
        cci.finish();

        cci = openCci(main);
        awaitAlertIcon(cci, R.mipmap.message_full);
    }
}

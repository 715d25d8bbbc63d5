package com.selmetix.cci;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.coalfor.CoalForBean;
import com.selmetix.activity.home.interaction.coalfor.TradeInfoActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.utils.AppUMS;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 22: the coal supply and demand listings with their filters, a listing's detail and a
 * related listing.
 */
@RunWith(AppTestRunner.class)
public class TradeInfoTest {

    interface Rule {
        boolean holds(CoalForBean.DataBean row);
    }

    /** Waits until the list shows at least min rows, all of which keep the rule. */
    static void awaitRows(final ListView list, final int min, final Rule rule) throws Exception {
        AppRunner.idleUntil("listings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int n = list.getAdapter().getCount();
                if (n < min || !Ui.settled(list)) {
                    return false;
                }
                for (int i = 0; i < n; i++) {
                    if (!rule.holds((CoalForBean.DataBean) list.getAdapter().getItem(i))) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private static boolean shows(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((CoalForBean.DataBean) list.getAdapter().getItem(i)).getId() == id) {
                return true;
            }
        }
        return false;
    }

    private static void setRange(View screen, String low, String high) {
        ((EditText) screen.findViewById(R.id.et_fareliang_low)).setText(low);
        ((EditText) screen.findViewById(R.id.et_fareliang_high)).setText(high);
    }

    @Test
    public void listingsFilterBySortTypeVarietyRangesAndPlacesAndOpenWithRelatedListing() throws Exception {
        // the origin row offers its provinces when China is chosen, and the resources name it in English
        AppUMS.setmLanguage("en");
        try {
            MainActivity main = AppRunner.main();
            main.findViewById(R.id.llt_info).performClick();
            final TradeInfoActivity trade = AppRunner.follow(main, TradeInfoActivity.class).get();
            final ListView list = trade.findViewById(R.id.listView);
            awaitRows(list, 3, row -> true);

            // sort by ranking keeps every listing
            final int all = list.getAdapter().getCount();
            trade.findViewById(R.id.llt_comprehensive).performClick();
            Ui.popup(trade, "mComprehensivePop").findViewById(R.id.tv_comprehensive_ranking).performClick();
            assertEquals(trade.getString(R.string.app_comprehensive_ranking1),
                    ((TextView) trade.findViewById(R.id.tv_comprehensive)).getText().toString());
            awaitRows(list, all, row -> true);

            // demand only
            trade.findViewById(R.id.llt_supply_demand).performClick();
            Ui.popup(trade, "mSupplyDemandPop").findViewById(R.id.tv_demand).performClick();
            awaitRows(list, 1, row -> row.getInfo_type() == 1);
            assertTrue(shows(list, 2));

            // origin China, province Inner Mongolia, delivered at Caofeidian port, FOB, heat 5200 to 6000
            trade.findViewById(R.id.llt_screen).performClick();
            View screen = Ui.popup(trade, "mScreenPricePop");
            screen.findViewById(R.id.chandi).performClick();
            Ui.choose(trade, 0);
            assertEquals("China", ((TextView) screen.findViewById(R.id.tv_chandi_name)).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.chandi_prov).getVisibility());
            screen.findViewById(R.id.chandi_prov).performClick();
            Ui.choose(trade, 1);
            assertEquals("Inner Mongolia", ((TextView) screen.findViewById(R.id.tv_chandi_prov_name)).getText().toString());
            screen.findViewById(R.id.jiaohuodi).performClick();
            Ui.choose(trade, 1);
            screen.findViewById(R.id.jiaohuofangshi).performClick();
            Ui.choose(trade, 0);
            setRange(screen, "5200", "6000");
            screen.findViewById(R.id.tv_sure).performClick();
            AppRunner.idleUntil("no listing in range", () -> list.getAdapter().getCount() == 0 && Ui.settled(list)
                    && trade.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
            // heat 4800 to 5200 holds the demand from Inner Mongolia
            trade.findViewById(R.id.llt_screen).performClick();
            screen = Ui.popup(trade, "mScreenPricePop");
            assertEquals("Inner Mongolia", ((TextView) screen.findViewById(R.id.tv_chandi_prov_name)).getText().toString());
            setRange(screen, "4800", "5200");
            screen.findViewById(R.id.tv_sure).performClick();
            awaitRows(list, 1, row -> row.getInfo_type() == 1 && row.getProduction_place_id() == 4
                    && row.getDelivery_place_id() == 2 && row.getDelivery_way_id() == 1);
            assertTrue(shows(list, 2));

            // reset the screen, then supply of the second variety (coking coal)
            trade.findViewById(R.id.llt_screen).performClick();
            screen = Ui.popup(trade, "mScreenPricePop");
            screen.findViewById(R.id.tv_reset).performClick();
            screen.findViewById(R.id.tv_sure).performClick();
            awaitRows(list, 1, row -> row.getInfo_type() == 1);
            trade.findViewById(R.id.llt_supply_demand).performClick();
            Ui.popup(trade, "mSupplyDemandPop").findViewById(R.id.tv_supply).performClick();
            awaitRows(list, 1, row -> row.getInfo_type() == 0);
            trade.findViewById(R.id.llt_varieties).performClick();
            Ui.tapRow((ListView) Ui.popup(trade, "mVarietiesPricePop").findViewById(R.id.lv_varieties), 1);
            awaitRows(list, 1, row -> row.getInfo_type() == 0 && row.getCoal_class_id() == 2);
            assertTrue(shows(list, 3));

            // open it; its related listings lead to another supply offer
            int position = 0;
            while (((CoalForBean.DataBean) list.getAdapter().getItem(position)).getId() != 3) {
                position++;
            }
            Ui.tapRow(list, position);
            final CoalForDetailActivity detail = AppRunner.follow(trade, CoalForDetailActivity.class).get();
            final ListView related = detail.findViewById(R.id.my_listView2);
            Ui.awaitRows("related listings", related);
            assertEquals(trade.getString(R.string.app_supply_detail),
                    ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(((TextView) detail.findViewById(R.id.tv_comp_name)).getText().toString().contains("晋中能源集团"));
            Ui.tapRow(related, 0);
            final CoalForDetailActivity other = AppRunner.follow(detail, CoalForDetailActivity.class).get();
            AppRunner.idleUntil("the related offer", () -> ((TextView) other.findViewById(R.id.tv_production_place))
                    .getText().toString().endsWith("Shanxi"));
        } finally {
            AppUMS.setmLanguage("zh");
        }
    }
}

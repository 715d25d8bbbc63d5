package com.selmetix.dormant;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.consult.ConsultFragment;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.consult.list.InfoMationFragment;
import com.selmetix.activity.home.interaction.coalfor.trade.Trade2InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static com.selmetix.dormant.Screens.rowText;
import static com.selmetix.dormant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** D7: the news tab with its categories (ConsultFragment, hosted by Trade2InfoActivity) and a news item. */
@RunWith(AppTestRunner.class)
public class ConsultTest {

    @Test
    public void newsListOpensItsItem() throws Exception {
        AppRunner.login("lihua", "123456");
        AppRunner.server();
        ActivityController<Trade2InfoActivity> screen = Robolectric.buildActivity(Trade2InfoActivity.class).setup();
        final Trade2InfoActivity host = screen.get();
        // The second title of the prototype's strip shows the news tab.
        Screens.tapRow((ListView) host.findViewById(R.id.listView), 1);
        Screens.waitFor("the news tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visible(host, ConsultFragment.class) != null;
            }
        });
        // Its first category ("资讯", all news) loads by itself.
        final Fragment[] page = new Fragment[1];
        Screens.waitFor("the news list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                page[0] = visible(host, InfoMationFragment.class);
                return page[0] != null && ((ListView) page[0].getView().findViewById(R.id.listView)).getCount() >= 2;
            }
        });
        ListView news = page[0].getView().findViewById(R.id.listView);
        String title = rowText(news, 1, R.id.tv_title);
        Screens.tapRow(news, 1);

        final ConsultDetailActivity detail = AppRunner.follow(host, ConsultDetailActivity.class).get();
        Screens.waitFor("the news item", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_title_deal).length() > 0;
            }
        });
        assertEquals(title, text(detail, R.id.tv_title_deal));
        assertEquals(detail.getString(R.string.app_consult), Screens.screenTitle(detail));

        // Rebuilt from its saved state, as after the system killed the process (which starts with
        // the reload flag unset), the screen comes back with its news pages, and the tab opens.
        ConsultFragment.isNeedRef = false;
        final Trade2InfoActivity again = screen.recreate().get();
        Screens.tapRow((ListView) again.findViewById(R.id.listView), 1);
        Screens.waitFor("the news tab again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visible(again, ConsultFragment.class) != null;
            }
        });
    }

    /** The shown fragment of that class whose view is up, or null. */
    static Fragment visible(Trade2InfoActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isVisible() && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }
}

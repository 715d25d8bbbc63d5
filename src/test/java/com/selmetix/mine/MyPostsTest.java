package com.selmetix.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply11Activity;
import com.selmetix.activity.home.interaction.coalfor.release.ReleaseSupply1Activity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.market.send.SendMarketDiscussionActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.seekhelp.send.SendHelp1Activity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.activity.mine.MineFragment;
import com.selmetix.activity.mine.demand.MyDemandActivity;
import com.selmetix.activity.mine.directory.MyDirectoryActivity;
import com.selmetix.activity.mine.help.MySeekHelpActivity;
import com.selmetix.activity.mine.market.MyMarketActivity;
import com.selmetix.activity.mine.supply.MySupplyActivity;
import com.selmetix.base.mvp.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51 to 54: my supply and demand listings, help requests, market discussions and directory entries. */
@RunWith(AppTestRunner.class)
public class MyPostsTest {

    /** Opens the screen from its row on the Mine tab. */
    private static <T extends Activity> T open(MainActivity main, MineFragment mine, int row, Class<T> type) throws Exception {
        mine.getView().findViewById(row).performClick();
        return AppRunner.follow(main, type).get();
    }

    /** Taps the row's delete button and answers the prompt; yes waits for the list to shrink to left. */
    private static void delete(Activity screen, ListView list, int position, boolean yes, int left) throws Exception {
        View row = list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.tv_delete).performClick();
        MineSteps.answer(yes);
        MineSteps.rows(screen, left);
    }

    /** Taps the list row and returns the intent it starts. */
    private static Intent tapRow(Activity screen, ListView list, int position, Class<?> type) throws Exception {
        int p = position + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void supplyAndDemandListings() throws Exception {
        String me = MineSteps.newUser("sup");
        List<Integer> ids = new ArrayList<>();
        for (String[] p : new String[][]{{"0", "5000"}, {"0", "5500"}, {"1", "4500"}}) {
            BaseModel<Object> x = MineSteps.api3().InfoAdd(MineSteps.fields("info_type", p[0], "coal_class_id", "1", "concrete_class", "动力煤",
                    "heat_value", p[1], "price", "800", "tunnage", "1000", "validity_time", "2030-01-01",
                    "link_tel", "13900000000"), Collections.<MultipartBody.Part>emptyList()).blockingFirst();
            ids.add(((Number) ((Map<?, ?>) x.getData()).get("id")).intValue());
        }
        MainActivity main = AppRunner.main();
        MineFragment mine = MineSteps.mine(main, me);

        MySupplyActivity supply = open(main, mine, R.id.tv_my_supply, MySupplyActivity.class);
        ListView list = MineSteps.rows(supply, 2);
        // Newest first: the second listing (5500) leads.
        assertEquals(ids.get(1) + "", tapRow(supply, list, 0, CoalForDetailActivity.class).getStringExtra("app_newsId"));
        delete(supply, list, 0, false, 2);
        delete(supply, list, 0, true, 1);
        supply.findViewById(R.id.tv_right_menu).performClick();
        Intent release = started(supply);
        assertEquals(ReleaseSupply1Activity.class.getName(), release.getComponent().getClassName());
        assertEquals(0, release.getIntExtra("app_type", -1));

        MyDemandActivity demand = open(main, mine, R.id.tv_my_xuqiu, MyDemandActivity.class);
        list = MineSteps.rows(demand, 1);
        assertEquals(ids.get(2) + "", tapRow(demand, list, 0, CoalForDetailActivity.class).getStringExtra("app_newsId"));
        delete(demand, list, 0, true, 0);
        assertEquals(View.VISIBLE, demand.findViewById(R.id.empty).getVisibility());
        demand.findViewById(R.id.tv_right_menu).performClick();
        release = started(demand);
        assertEquals(ReleaseSupply11Activity.class.getName(), release.getComponent().getClassName());
        assertEquals(1, release.getIntExtra("app_type", -1));
    }

    @Test
    public void helpRequests() throws Exception {
        String me = MineSteps.newUser("help");
        for (String title : new String[]{"First question", "Second question"}) {
            MineSteps.api3().helpAddWithoutImg(MineSteps.fields("title", title, "content", title + "?", "tag_ids[]", "1"))
                    .blockingFirst();
        }
        MainActivity main = AppRunner.main();
        MySeekHelpActivity help = open(main, MineSteps.mine(main, me), R.id.tv_my_help, MySeekHelpActivity.class);
        ListView list = MineSteps.rows(help, 2);
        tapRow(help, list, 1, SeekHelpDetailActivity.class);
        delete(help, list, 0, true, 1);
        help.findViewById(R.id.tv_right_menu).performClick();
        assertEquals(SendHelp1Activity.class.getName(), started(help).getComponent().getClassName());
    }

    @Test
    public void marketDiscussions() throws Exception {
        String me = MineSteps.newUser("mkt");
        for (String title : new String[]{"Prices up?", "Prices down?"}) {
            MineSteps.api3().MarketDiscussionAddWithoutImg(MineSteps.fields("title", title, "content", title + " Why?",
                    "block_id", "1", "tag_ids[]", "1")).blockingFirst();
        }
        MainActivity main = AppRunner.main();
        MyMarketActivity market = open(main, MineSteps.mine(main, me), R.id.tv_my_market, MyMarketActivity.class);
        ListView list = MineSteps.rows(market, 2);
        tapRow(market, list, 0, MarketDiscussionDetailsActivity.class);
        delete(market, list, 1, true, 1);
        market.findViewById(R.id.tv_right_menu).performClick();
        assertEquals(SendMarketDiscussionActivity.class.getName(), started(market).getComponent().getClassName());
    }

    @Test
    public void directoryEntries() throws Exception {
        String me = MineSteps.newUser("dir");
        for (String name : new String[]{"Alpha Coal", "Beta Coal"}) {
            MineSteps.api3().yellowPageAddWithoutLogo(MineSteps.fields("companyName", name, "industry", "1",
                    "telephone", "010-1234567")).blockingFirst();
        }
        MainActivity main = AppRunner.main();
        MyDirectoryActivity directory = open(main, MineSteps.mine(main, me), R.id.tv_reply, MyDirectoryActivity.class);
        ListView list = MineSteps.rows(directory, 2);
        tapRow(directory, list, 0, YellowPageDetailActivity.class);
        delete(directory, list, 0, true, 1);
        delete(directory, list, 0, true, 0);
        assertEquals(View.VISIBLE, directory.findViewById(R.id.empty).getVisibility());
    }
}

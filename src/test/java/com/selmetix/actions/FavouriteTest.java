package com.selmetix.actions;

import android.app.Activity;
import android.widget.ListView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.interaction.cci.detail.CciDetailActivity;
import com.selmetix.activity.home.interaction.cci.topDetail.TopCciDetailActivity;
import com.selmetix.activity.home.interaction.coalfor.detail.CoalForDetailActivity;
import com.selmetix.activity.home.interaction.dataExpress.datails.DataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.dataExpress.vipDetails.VipDataExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.vipDetails.VipExpressDetailsActivity;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.activity.mine.collection.MyCollectionActivity;
import com.selmetix.activity.price.allData.details.PriceDetailsActivity;
import com.selmetix.activity.record.allData.details.RecordDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 38: favourite an item on its detail screen and find it again under Mine's "My favourites";
 * every one of the fifteen categories lists its favourites and opens each on its detail screen.
 */
@RunWith(AppTestRunner.class)
public class FavouriteTest {

    @Test
    public void favouriteAnExpressItemAndFindItInMyFavourites() throws Exception {
        AppRunner.login("john", "123456");
        MainActivity main = AppRunner.main();
        ExpressDetailsActivity detail = Ui.openFromHome(main, "express", false, ExpressDetailsActivity.class).get();
        final String id = detail.getIntent().getStringExtra("app_newsId");
        final String title = Ui.stored("express", "id", id).get(0).get("title").getAsString();
        Ui.waitShows(detail, title);
        detail.findViewById(R.id.tv_follow).performClick();
        AppRunner.idleUntil("the favourite to be stored", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Ui.stored("collections", "user_id", "4", "m_id", id, "table_name", "express").size() == 1;
            }
        });

        Ui.tapInMine(main, R.id.tv_collection);
        ActivityController<MyCollectionActivity> controller = AppRunner.follow(main, MyCollectionActivity.class);
        MyCollectionActivity favourites = controller.get();
        final ListView list = favourites.findViewById(R.id.listView);
        Ui.waitRows(list, 0, "my favourite express items");
        Ui.tapRow(list, Ui.rowShowing(list, title));
        ExpressDetailsActivity again = AppRunner.follow(favourites, ExpressDetailsActivity.class).get();
        assertEquals(id, again.getIntent().getStringExtra("app_newsId"));

        Ui.waitShows(again, title);
        again.findViewById(R.id.tv_follow).performClick();
        AppRunner.idleUntil("the favourite to be removed", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Ui.stored("collections", "user_id", "4", "m_id", id).isEmpty();
            }
        });
        controller.pause().resume();
        AppRunner.idleUntil("the list without the item", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.rowShowing(list, title) < 0;
            }
        });
    }

    @Test
    public void everyCategoryOpensItsFavouritesOnTheirDetailScreens() throws Exception {
        String user = "2";
        Ui.store("collections", "user_id", user, "table_name", "express", "m_id", "1");
        Ui.store("collections", "user_id", user, "table_name", "express", "m_id", "3");
        Ui.store("collections", "user_id", user, "table_name", "data_express", "m_id", "1");
        Ui.store("collections", "user_id", user, "table_name", "data_express", "m_id", "2");
        Ui.store("collections", "user_id", user, "table_name", "index_daily", "m_id", "3");
        Ui.store("collections", "user_id", user, "table_name", "price_info", "m_id", "7");
        Ui.store("news_favourites", "user_id", user, "newsId", "1");
        Ui.store("news_favourites", "user_id", user, "newsId", "3");
        Ui.store("collections", "user_id", user, "table_name", "prediction_trend", "m_id", "5");
        Ui.store("collections", "user_id", user, "table_name", "cci", "m_id", "1");
        Ui.store("collections", "user_id", user, "table_name", "cci_correlation_index", "m_id", "1");
        Ui.store("collections", "user_id", user, "table_name", "info", "m_id", "1");
        Ui.store("collections", "user_id", user, "table_name", "info", "m_id", "2");
        Ui.store("collections", "user_id", user, "table_name", "market", "m_id", "1");
        Ui.store("collections", "user_id", user, "table_name", "help", "m_id", "1");
        Ui.store("enshrines", "user_id", user, "moduleId", "101");
        Ui.store("enshrines", "user_id", user, "moduleId", "301");
        Ui.store("collections", "user_id", user, "table_name", "yellow_page", "m_id", "1");

        AppRunner.login("coalwang", "123456");
        MainActivity main = AppRunner.main();
        Ui.tapInMine(main, R.id.tv_collection);
        MyCollectionActivity favourites = AppRunner.follow(main, MyCollectionActivity.class).get();

        open(favourites, 0, "秦皇岛港5500大卡报价上调10元", ExpressDetailsActivity.class);
        open(favourites, 0, "独家：下月长协价格调整方案", VipExpressDetailsActivity.class);
        open(favourites, 1, "数据快报：动力煤第20期", DataExpressDetailsActivity.class);
        open(favourites, 1, "数据快报：焦煤第21期", VipDataExpressDetailsActivity.class);
        open(favourites, 2, "指数日报：动力煤第20期", DataExpressDetailsActivity.class);
        open(favourites, 3, "价格信息：动力煤第20期", DataExpressDetailsActivity.class);
        open(favourites, 4, "动力煤价格本周小幅上涨", ConsultDetailActivity.class);
        open(favourites, 5, "焦煤市场供需分析", ConsultDetailActivity.class);
        open(favourites, 6, "趋势预测：动力煤第20期", DataExpressDetailsActivity.class);
        open(favourites, 7, "现货", "秦皇岛港", CciDetailActivity.class);
        open(favourites, 7, "CCI 5500 " + favourites.getString(R.string.app_top_cci), "CCI 5500", TopCciDetailActivity.class);
        open(favourites, 8, "850", "晋中能源集团", CoalForDetailActivity.class);
        open(favourites, 9, "780", "华北煤炭贸易有限公司", CoalForDetailActivity.class);
        open(favourites, 10, "迎峰度夏前煤价还会涨吗？", MarketDiscussionDetailsActivity.class);
        open(favourites, 11, "求推荐靠谱的煤炭质检机构", SeekHelpDetailActivity.class);
        open(favourites, 13, "港口库存", RecordDetailsActivity.class);
        open(favourites, 14, "港口平仓价", PriceDetailsActivity.class);
        // Last: the company directory's detail screen is opened as a new task that closes this one.
        open(favourites, 12, "晋中能源集团", YellowPageDetailActivity.class);
    }

    /** Picks the category, taps the row showing the text and checks its detail screen shows it too. */
    private static void open(MyCollectionActivity favourites, int category, String text,
                             Class<? extends Activity> screen) throws Exception {
        open(favourites, category, text, text, screen);
    }

    /** The same, where the row shows one text and the detail screen another. */
    private static void open(MyCollectionActivity favourites, int category, final String text, String shown,
                             Class<? extends Activity> screen) throws Exception {
        ListView left = favourites.findViewById(R.id.lv_left);
        left.performItemClick(Ui.row(left, category), category, category);
        final ListView list = favourites.findViewById(R.id.listView);
        AppRunner.idleUntil("category " + category + " to list " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && Ui.rowShowing(list, text) >= 0;
            }
        });
        Ui.tapRow(list, Ui.rowShowing(list, text));
        Activity detail = AppRunner.follow(favourites, screen).get();
        Ui.waitShows(detail, shown);
        assertTrue(!detail.isFinishing());
    }
}

package com.selmetix.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.consult.detail.ConsultDetailActivity;
import com.selmetix.activity.home.search.SearchHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 12: the global search, its tabs, and its history of ten. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    @Test
    public void searchTabsOpenResultsAndKeepHistory() throws Exception {
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.et_keyword).performClick();
        ActivityController<SearchHomeActivity> screen = AppRunner.follow(main, SearchHomeActivity.class);
        SearchHomeActivity search = screen.get();
        EditText keyword = search.findViewById(R.id.et_keyword);
        View history = search.findViewById(R.id.rlt_all);
        ListView records = search.findViewById(R.id.lv_record);
        assertEquals(View.GONE, history.getVisibility());

        // Express tab: only the posts that hold the word.
        keyword.setText("港");
        search.findViewById(R.id.tv_right).performClick();
        ListView express = results(search, 0);
        for (int i = 0; i < express.getCount(); i++) {
            View v = express.getAdapter().getView(i, null, express);
            String row = ((TextView) v.findViewById(R.id.ktv_keyword_title)).getText()
                    + " " + ((TextView) v.findViewById(R.id.ktv_keyword_content)).getText();
            assertTrue(row, row.contains("港"));
        }

        // The data and market tabs search the same word.
        int[] tabs = {R.id.tv_data_express, R.id.tv_index_daily, R.id.tv_price_info, R.id.tv_industry_news,
                R.id.tv_review, R.id.tv_prediction_trend, R.id.tv_market_discussion};
        for (int t : new int[]{1, 2, 3, 6, 7}) {
            search.findViewById(tabs[t - 1]).performClick();
            results(search, t);
        }

        // Industry news tab: the matching article opens.
        search.findViewById(R.id.tv_industry_news).performClick();
        ListView news = results(search, 4);
        View row = news.getAdapter().getView(0, null, news);
        String title = ((TextView) row.findViewById(R.id.ktv_keyword_title)).getText().toString();
        assertTrue(title, title.contains("港"));
        news.performItemClick(row, 0, 0);
        ConsultDetailActivity detail = AppRunner.follow(search, ConsultDetailActivity.class).get();
        assertEquals(search.getString(R.string.app_industry_news), detail.getIntent().getStringExtra("app_object_message"));

        // An empty box hides the results and shows the history, newest first, ten at most, each once.
        String[] words = {"煤", "价格", "库存", "电厂", "焦煤", "数据", "指数", "政策", "进口", "山西", "港"};
        for (String w : words) {
            keyword.setText(w);
            search.findViewById(R.id.tv_right).performClick();
        }
        keyword.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tab(search, 4).getView().findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(10, records.getCount());
        assertEquals("港", records.getItemAtPosition(0));
        assertEquals("山西", records.getItemAtPosition(1));

        // tv_clean empties it.
        search.findViewById(R.id.tv_clean).performClick();
        assertEquals(0, records.getCount());
        assertEquals(View.GONE, history.getVisibility());

        // Rebuilt from its saved state, as after the system killed the process, the tabs search again.
        keyword.setText("港");
        search.findViewById(R.id.tv_express).performClick();
        search = screen.recreate().get();
        search.findViewById(R.id.tv_industry_news).performClick();
        search.findViewById(R.id.tv_right).performClick();
        results(search, 4);
    }

    private static Fragment tab(SearchHomeActivity search, int tab) {
        ViewPager pager = search.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** The result list of tab i, once its first page has arrived with at least one row. */
    private static ListView results(SearchHomeActivity search, int tab) throws Exception {
        final Fragment f = tab(search, tab);
        AppRunner.idleUntil("results of tab " + tab, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.listView);
                return list != null && list.getCount() > 0;
            }
        });
        return f.getView().findViewById(R.id.listView);
    }
}

package com.selmetix.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.market.MarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.all.ClassifyFragment;
import com.selmetix.activity.home.interaction.market.details.MarketDiscussionDetailsActivity;
import com.selmetix.activity.home.interaction.market.search.SearchMarketDiscussionActivity;
import com.selmetix.activity.home.interaction.market.search.SearchMarketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import static com.selmetix.market.MarketScreens.inFragment;
import static com.selmetix.market.MarketScreens.tapRow;
import static com.selmetix.market.MarketScreens.waitFor;
import static com.selmetix.market.MarketScreens.waitForRows;
import static org.junit.Assert.assertEquals;

/** Job 26: search market discussions by keyword or by a category's key word; recommendations and history. */
@RunWith(AppTestRunner.class)
public class SearchMarketDiscussionTest {

    @Test
    public void searchByKeywordRecommendationHistoryAndTag() throws Exception {
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_market).performClick();
        MarketDiscussionActivity market = AppRunner.follow(main, MarketDiscussionActivity.class).get();
        market.findViewById(R.id.tv_right_menu1).performClick();
        final SearchMarketDiscussionActivity search = AppRunner.follow(market, SearchMarketDiscussionActivity.class).get();

        // Empty keyword: the recommended key words show.
        final ViewGroup recommended = search.findViewById(R.id.flowlayout_special);
        waitFor("the recommendations", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recommended.getChildCount() >= 2;
            }
        });
        assertEquals("动力煤", label(recommended, 0));

        // A keyword finds the discussion that holds it.
        EditText keyword = search.findViewById(R.id.et_keyword);
        ListView results = inFragment(search, SearchMarketFragment.class, R.id.listView);
        keyword.setText("进口煤");
        search.findViewById(R.id.tv_right).performClick();
        waitForRows("the results", results, 1);
        assertEquals(1, results.getCount());
        assertEquals("进口煤政策变化的影响", title(results, 0));

        // A keyword nothing holds shows the empty view.
        final View empty = inFragment(search, SearchMarketFragment.class, R.id.empty);
        keyword.setText("nothing-holds-this");
        search.findViewById(R.id.tv_right).performClick();
        waitFor("the empty result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });

        // Cleared: the history lists the searches, newest first, and the recommendations show again.
        keyword.setText("");
        ViewGroup history = search.findViewById(R.id.flowlayout_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.llt_search_history).getVisibility());
        assertEquals("nothing-holds-this", label(history, 0));
        assertEquals("进口煤", label(history, 1));

        // Tapping a recommended key word searches it.
        recommended.getChildAt(1).findViewById(R.id.rlt_content_label).performClick();
        assertEquals("港口库存", keyword.getText().toString());
        waitFor("the recommendation's result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.GONE && results.getCount() == 1;
            }
        });
        assertEquals("迎峰度夏前煤价还会涨吗？", title(results, 0));
        tapRow(results, 0);
        AppRunner.follow(search, MarketDiscussionDetailsActivity.class);

        // Clearing the history hides it.
        keyword.setText("");
        search.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.llt_search_history).getVisibility());

        // A category's key word opens the search with it.
        ((ViewPager) market.findViewById(R.id.viewPager)).setCurrentItem(2);
        ListView blocks = inFragment(market, ClassifyFragment.class, R.id.listView);
        waitForRows("the categories", blocks, 2);
        View policy = blocks.getAdapter().getView(1, null, blocks);
        ViewGroup words = policy.findViewById(R.id.flowlayout_special);
        assertEquals("政策", label(words, 0));
        words.getChildAt(0).findViewById(R.id.rlt_content_label).performClick();
        SearchMarketDiscussionActivity byTag = AppRunner.follow(market, SearchMarketDiscussionActivity.class).get();
        assertEquals("政策", ((EditText) byTag.findViewById(R.id.et_keyword)).getText().toString());
        ListView tagResults = inFragment(byTag, SearchMarketFragment.class, R.id.listView);
        waitForRows("the key word's results", tagResults, 1);
        assertEquals("进口煤政策变化的影响", title(tagResults, 0));
    }

    private static String label(ViewGroup flow, int i) {
        return ((TextView) flow.getChildAt(i).findViewById(R.id.tv_content_label)).getText().toString();
    }

    private static String title(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.ktv_keyword_title)).getText().toString();
    }
}

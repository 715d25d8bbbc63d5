package com.selmetix.dormant;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.home.interaction.certified.detail.BusinessDetailsActivity;
import com.selmetix.activity.home.interaction.entnumber.EnterpriseNumberActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.express.number.EnterNumberFragment;
import com.selmetix.bean.TitleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static com.selmetix.dormant.Screens.rowText;
import static com.selmetix.dormant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D6: companies' express posts (EnterNumberFragment) and an enterprise account page with its posts. */
@RunWith(AppTestRunner.class)
public class EnterpriseNumberTest {

    @Test
    public void companyPostsAndAccountPage() throws Exception {
        AppRunner.login("demo", "123456");
        // Nothing hosts the fragment; a plain activity does here.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EnterNumberFragment posts = EnterNumberFragment.newInstance(new TitleBean("企业号", ""));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, posts).commitNow();
        ListView companies = posts.getView().findViewById(R.id.listView);
        Screens.waitForRows("the companies' posts", companies, 2);
        int jinzhong = -1;
        for (int i = 0; i < companies.getCount() && jinzhong < 0; i++) {
            if ("晋中能源集团".equals(rowText(companies, i, R.id.tv_companyName))) {
                jinzhong = i;
            }
        }
        Screens.tapRow(companies, jinzhong);
        final EnterpriseNumberActivity page = AppRunner.follow(host, EnterpriseNumberActivity.class).get();
        assertEquals("2", page.getIntent().getStringExtra("app_newsId"));

        // The page: the company, its posts, and the blocks they may be filtered by.
        Screens.waitFor("the company", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(page, R.id.tv_companyName).length() > 0;
            }
        });
        assertEquals("晋中能源集团", text(page, R.id.tv_companyName));
        final ListView list = page.findViewById(R.id.listView);
        Screens.waitForRows("the company's posts", list, 2);
        final int all = list.getCount();
        final RecyclerView blocks = page.findViewById(R.id.recyclerView);
        Screens.waitFor("the blocks", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return blocks.getAdapter().getItemCount() > 2;
            }
        });
        assertTrue(block(blocks, 0).getText().toString().startsWith(page.getString(R.string.app_all)));
        // Block 1 holds one of its two posts.
        block(blocks, 1).performClick();
        Screens.waitFor("the filtered posts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() < all;
            }
        });
        int port = -1;
        for (int i = 1; i < list.getCount(); i++) {
            port = "秦皇岛港5500大卡报价上调10元".equals(rowText(list, i, R.id.tv_title)) ? i : port;
        }
        assertTrue(port > 0);
        Screens.tapRow(list, port);
        assertEquals("1", AppRunner.follow(page, ExpressDetailsActivity.class).get().getIntent().getStringExtra("app_newsId"));
        page.findViewById(R.id.tv_home_page).performClick();
        assertEquals("1", AppRunner.follow(page, BusinessDetailsActivity.class).get().getIntent().getStringExtra("app_newsId"));
    }

    /** The name view of the block strip's entry at that position, bound as the strip binds it. */
    @SuppressWarnings("unchecked")
    private static TextView block(RecyclerView blocks, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = blocks.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(blocks, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.tv_name);
    }
}

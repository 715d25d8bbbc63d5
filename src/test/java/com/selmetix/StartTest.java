package com.selmetix;

import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher screen leads to MainActivity, whose Home tab shows what the stand-in
 * served.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainWhoseHomeShowsServedItems() throws Exception {
        MainActivity main = AppRunner.main();
        ListView list = main.findViewById(R.id.listView);
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        TextView title = row.findViewById(R.id.tv_title);
        assertTrue(title.getText().length() > 0);
    }
}

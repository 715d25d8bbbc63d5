package com.selmetix.community;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowPageDetailActivity;
import com.selmetix.activity.home.interaction.yellowpages.YellowRightBean;
import com.selmetix.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: the company directory by industry, its A-Z side bar, a company and its favourite. */
@RunWith(AppTestRunner.class)
public class YellowPageTest {

    @Test
    public void browseByIndustryJumpByLetterOpenAndFavouriteACompany() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_yellow_page).performClick();
        final YellowPageActivity page = AppRunner.follow(main, YellowPageActivity.class).get();
        final ListView left = page.findViewById(R.id.lv_left);
        final ListView right = page.findViewById(R.id.lv_ritht);
        AppRunner.idleUntil("the industries and the first industry's companies",
                () -> left.getCount() >= 2 && right.getCount() >= 2);

        // The companies come sorted by the first letter of their pinyin, each letter headed once.
        String[] letters = new String[right.getCount()];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = ((YellowRightBean) right.getItemAtPosition(i)).getSortLetters();
        }
        String[] sorted = letters.clone();
        Arrays.sort(sorted);
        assertTrue(Arrays.toString(letters), Arrays.equals(sorted, letters));
        String last = letters[letters.length - 1];

        // Touching that letter on the side bar shows it and moves the list to its first company.
        SideBar bar = page.findViewById(R.id.sidebar);
        int index = Arrays.asList(SideBar.LETTERS).indexOf(last);
        float y = bar.getPaddingTop() + (index + 0.5f) * (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom())
                / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(last, ((TextView) page.findViewById(R.id.tv_word)).getText().toString());
        assertEquals(Arrays.asList(letters).indexOf(last), right.getSelectedItemPosition() < 0
                ? right.getFirstVisiblePosition() : right.getSelectedItemPosition());

        // Another industry shows its own companies.
        final String firstName = ((YellowRightBean) right.getItemAtPosition(0)).getCompanyName();
        shadowOf(left).performItemClick(1);
        AppRunner.idleUntil("the second industry's companies", () -> right.getCount() > 0
                && !firstName.equals(((YellowRightBean) right.getItemAtPosition(0)).getCompanyName()));

        // A company opens with its details; the star adds it to the favourites and takes it out again.
        String name = ((YellowRightBean) right.getItemAtPosition(0)).getCompanyName();
        shadowOf(right).performItemClick(0);
        final YellowPageDetailActivity detail = AppRunner.follow(page, YellowPageDetailActivity.class).get();
        final TextView title = detail.findViewById(R.id.tv_title);
        AppRunner.idleUntil("the company's details", () -> title.getText().length() > 1);
        assertEquals(name, title.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_phone)).getText().length() > 1);

        detail.findViewById(R.id.tv_follow).performClick();
        AppRunner.idleUntil("the favourite to be stored", () -> favourite(detail) == R.mipmap.lvxing);
        // Opened again, the company shows as a favourite, as the server stored it.
        final YellowPageDetailActivity again = Robolectric.buildActivity(YellowPageDetailActivity.class,
                detail.getIntent()).setup().get();
        AppRunner.idleUntil("the stored favourite", () -> favourite(again) == R.mipmap.lvxing);
        again.findViewById(R.id.tv_follow).performClick();
        AppRunner.idleUntil("the favourite to be dropped", () -> favourite(again) == R.mipmap.favouritel);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    private static int favourite(YellowPageDetailActivity detail) {
        TextView follow = detail.findViewById(R.id.tv_follow);
        if (follow.getCompoundDrawables()[0] == null) {
            return 0;
        }
        return shadowOf(follow.getCompoundDrawables()[0]).getCreatedFromResId();
    }
}

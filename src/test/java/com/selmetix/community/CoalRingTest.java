package com.selmetix.community;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.coalring.CoalRingActivity;
import com.selmetix.activity.home.interaction.coalring.MoDiquActivity;
import com.selmetix.activity.home.interaction.coalring.MoreDaKaActivity;
import com.selmetix.activity.home.interaction.coalring.TxlFriendActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 33: the coal ring: contacts and peers, big names, people of my region, inviting a contact. */
@RunWith(AppTestRunner.class)
public class CoalRingTest {

    private static final String[] CONTACTS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    @Test
    public void contactsPeersBigNamesRegionAndInvite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Contacts.install();
        Contacts.add(app.getContentResolver(), "Amy Lee", "139 0000 1111");
        Contacts.add(app.getContentResolver(), "John Smith", "138-0000-0004");
        Contacts.add(app.getContentResolver(), "Wang Qiang", "13800000002");
        Contacts.add(app.getContentResolver(), "Zoe Hart", "137 0000 2222");
        Contacts.add(app.getContentResolver(), "陈刚", "136 0000 3333");
        Contacts.add(app.getContentResolver(), "赵敏", "135 0000 4444");
        AppRunner.login("demo", "123456");

        // Without the contacts permission the ring says so and loads nothing.
        shadowOf(app).denyPermissions(CONTACTS);
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_coal_ring).performClick();
        CoalRingActivity refused = AppRunner.follow(main, CoalRingActivity.class).get();
        assertEquals(refused.getString(R.string.app_permission_disable), ShadowToast.getTextOfLatestToast());
        refused.finish();

        shadowOf(app).grantPermissions(CONTACTS);
        main.findViewById(R.id.llt_coal_ring).performClick();
        final CoalRingActivity ring = AppRunner.follow(main, CoalRingActivity.class).get();
        final ListView bigNames = ring.findViewById(R.id.my_listView1);
        final ListView contacts = ring.findViewById(R.id.my_listView2);
        final ListView region = ring.findViewById(R.id.my_listView3);
        AppRunner.idleUntil("the ring", () -> bigNames.getCount() >= 2 && contacts.getCount() == 3 && region.getCount() >= 1);
        String city = ((TextView) ring.findViewById(R.id.tv_city_name)).getText().toString();

        // Inviting a contact who is not a user yet marks the row as invited.
        assertEquals("Amy Lee", text(contacts, 0, R.id.tv_name));
        assertEquals("邀请", text(contacts, 0, R.id.tv_score));
        row(contacts, 0).findViewById(R.id.tv_score).performClick();
        AppRunner.idleUntil("the invitation", () -> row(contacts, 0).findViewById(R.id.tv_has_score).getVisibility() == View.VISIBLE);
        assertEquals("已邀请", text(contacts, 0, R.id.tv_has_score));

        // Big names, the viewer not among them: follow one, and take it back.
        ring.findViewById(R.id.tv_daka_more).performClick();
        MoreDaKaActivity daka = AppRunner.follow(ring, MoreDaKaActivity.class).get();
        final ListView dakaList = daka.findViewById(R.id.listView);
        AppRunner.idleUntil("the big names", () -> dakaList.getCount() >= 3);
        for (int i = 0; i < dakaList.getCount(); i++) {
            assertNotEquals("demo", text(dakaList, i, R.id.tv_name));
        }
        toggleFollow(dakaList, 0);
        shadowOf(dakaList).performItemClick(0);
        assertNotNull(AppRunner.follow(daka, User2HomeActivity.class));

        // People of my region, under the region's name.
        ring.findViewById(R.id.tv_daka_more3).performClick();
        MoDiquActivity diqu = AppRunner.follow(ring, MoDiquActivity.class).get();
        assertEquals(city, ((TextView) diqu.findViewById(R.id.tv_title)).getText().toString());
        final ListView diquList = diqu.findViewById(R.id.listView);
        AppRunner.idleUntil("the people of my region", () -> diquList.getCount() >= 1);
        toggleFollow(diquList, 0);

        // The whole address book, by letter (Chinese names by their pinyin), users and others; the
        // contact invited on the ring is marked, and another can be invited there too.
        ring.findViewById(R.id.tv_daka_more2).performClick();
        TxlFriendActivity book = AppRunner.follow(ring, TxlFriendActivity.class).get();
        final ListView bookList = book.findViewById(R.id.listView);
        AppRunner.idleUntil("the address book", () -> bookList.getCount() == 6);
        assertEquals("Amy Lee", text(bookList, 0, R.id.tv_name));
        assertEquals(View.VISIBLE, row(bookList, 0).findViewById(R.id.tv_has_score).getVisibility());
        assertEquals("陈刚", text(bookList, 1, R.id.tv_name));
        assertEquals("C", text(bookList, 1, R.id.tv_letter));
        assertEquals("赵敏", text(bookList, 5, R.id.tv_name));
        assertEquals("Zoe Hart", text(bookList, 4, R.id.tv_name));
        // Touching C on the side bar moves the list to 陈刚.
        SideBar bar = book.findViewById(R.id.sidebar);
        float y = bar.getPaddingTop() + 2.5f * (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom())
                / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(1, bookList.getSelectedItemPosition());
        row(bookList, 4).findViewById(R.id.tv_score).performClick();
        AppRunner.idleUntil("the invitation", () -> row(bookList, 4).findViewById(R.id.tv_has_score).getVisibility() == View.VISIBLE);
    }

    /** Taps the row's follow button twice, waiting each time for the row to show the new state. */
    private static void toggleFollow(final ListView list, final int position) throws Exception {
        final String followed = list.getContext().getString(R.string.app_already_follow);
        final boolean before = followed.equals(text(list, position, R.id.tv_score));
        row(list, position).findViewById(R.id.tv_score).performClick();
        AppRunner.idleUntil("the follow", () -> before != followed.equals(text(list, position, R.id.tv_score)));
        row(list, position).findViewById(R.id.tv_score).performClick();
        AppRunner.idleUntil("the follow back", () -> before == followed.equals(text(list, position, R.id.tv_score)));
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}

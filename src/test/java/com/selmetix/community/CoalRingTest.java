package com.selmetix.community;

import android.Manifest;
import android.app.Application;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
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
        assertEquals(ring.getString(R.string.label_txl_friend_tv_score), text(contacts, 0, R.id.tv_score));
        row(contacts, 0).findViewById(R.id.tv_score).performClick();
        AppRunner.idleUntil("the invitation", () -> row(contacts, 0).findViewById(R.id.tv_has_score).getVisibility() == View.VISIBLE);
        assertEquals(ring.getString(R.string.label_txl_friend_tv_has_score), text(contacts, 0, R.id.tv_has_score));

        // Big names: follow one, and take it back.
        ring.findViewById(R.id.tv_daka_more).performClick();
        MoreDaKaActivity daka = AppRunner.follow(ring, MoreDaKaActivity.class).get();
        final ListView dakaList = daka.findViewById(R.id.listView);
        AppRunner.idleUntil("the big names", () -> dakaList.getCount() >= 3);
        int other = "demo".equals(text(dakaList, 0, R.id.tv_name)) ? 1 : 0;
        toggleFollow(dakaList, other);
        shadowOf(dakaList).performItemClick(other);
        assertNotNull(AppRunner.follow(daka, User2HomeActivity.class));

        // People of my region, under the region's name.
        ring.findViewById(R.id.tv_daka_more3).performClick();
        MoDiquActivity diqu = AppRunner.follow(ring, MoDiquActivity.class).get();
        assertEquals(city, ((TextView) diqu.findViewById(R.id.tv_title)).getText().toString());
        final ListView diquList = diqu.findViewById(R.id.listView);
        AppRunner.idleUntil("the people of my region", () -> diquList.getCount() >= 1);
        toggleFollow(diquList, 0);

        // The whole address book, by letter, users and others; a contact can be invited there too.
        ring.findViewById(R.id.tv_daka_more2).performClick();
        TxlFriendActivity book = AppRunner.follow(ring, TxlFriendActivity.class).get();
        final ListView bookList = book.findViewById(R.id.listView);
        AppRunner.idleUntil("the address book", () -> bookList.getCount() == 4);
        assertEquals("Zoe Hart", text(bookList, 3, R.id.tv_name));
        row(bookList, 3).findViewById(R.id.tv_score).performClick();
        AppRunner.idleUntil("the invitation", () -> row(bookList, 3).findViewById(R.id.tv_has_score).getVisibility() == View.VISIBLE);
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

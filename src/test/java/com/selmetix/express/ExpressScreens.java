package com.selmetix.express;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.R;

/** Finds the lists of the tab fragments of the express and data bulletin hubs. */
final class ExpressScreens {
    private ExpressScreens() {
    }

    /** The position of the list row whose title is the given one. */
    static int position(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = row.findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static ListView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}

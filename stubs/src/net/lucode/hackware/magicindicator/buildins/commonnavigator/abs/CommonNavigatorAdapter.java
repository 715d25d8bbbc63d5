/*
 * Stand-in for MagicIndicator (not served by any registry): supplies CommonNavigator with the
 * number of tabs, a title view per tab and the selection indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title view of the tab at index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator view drawn over the titles, or null for none; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}

/*
 * Stand-in for MagicIndicator (not served by any registry): the selection mark of
 * CommonNavigator, drawn over the titles. It gets the titles' bounds after each layout and
 * follows the pager's position.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /** Bounds of every title, in the coordinates of the indicator view. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

/*
 * Stand-in for MagicIndicator (not served by any registry): a tab title of CommonNavigator. The
 * navigator tells each title when it becomes the selected page and, while the pager scrolls, how
 * far it has moved into or out of selection.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** enterPercent goes from 0 (not selected) to 1 (fully selected). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** leavePercent goes from 0 (fully selected) to 1 (not selected). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}

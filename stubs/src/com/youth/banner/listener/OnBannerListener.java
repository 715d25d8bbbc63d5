/*
 * Stand-in for com.youth.banner's OnBannerListener (not served by any registry): told which
 * banner image was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}

/*
 * Stand-in for com.youth.banner's Transformer (not served by any registry): names of the page
 * transition classes a banner can use with setBannerAnimation. Each value is a
 * ViewPager.PageTransformer class with a public no-argument constructor.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /**
     * Pages on the left slide normally; the page on the right waits in place behind them, faded
     * and shrunk, and grows to full size as it becomes the current page.
     */
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1f || position > 1f) {
                // Off screen on either side.
                page.setAlpha(0f);
            } else if (position <= 0f) {
                // The current page or the one to its left: plain slide.
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                // The page to the right: held in place, faded and shrunk by its distance.
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}

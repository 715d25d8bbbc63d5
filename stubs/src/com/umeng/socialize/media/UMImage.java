/*
 * Stand-in for the umeng share SDK's UMImage (com.umeng.socialize, not served by any registry):
 * an image to share, here a drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}

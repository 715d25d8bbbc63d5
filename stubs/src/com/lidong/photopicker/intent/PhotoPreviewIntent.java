/*
 * Stand-in for the photo picker's PhotoPreviewIntent (com.lidong.photopicker, not served by any
 * registry): an Intent that starts PhotoPreviewActivity on the given photos. The photos the user
 * kept come back in the result extra PhotoPreviewActivity.EXTRA_RESULT ("preview_result").
 */
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    /** Index of the photo shown first. */
    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }
}

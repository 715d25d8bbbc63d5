/*
 * Stand-in for the photo picker's PhotoPickerIntent (com.lidong.photopicker, not served by any
 * registry): an Intent that starts PhotoPickerActivity with the caller's settings. The chosen
 * paths come back in the result extra PhotoPickerActivity.EXTRA_RESULT ("select_result").
 */
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    /** Opens the camera at once instead of the list. */
    public void setOpenCarema(boolean openCamera) {
        putExtra(PhotoPickerActivity.EXTRA_OPEN_CAMERA, openCamera);
    }

    /** Shows a "take photo" entry at the top of the list. */
    public void setShowCarema(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** Most photos the user may tick in MULTI mode. */
    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, total);
    }

    /** Paths already chosen; they start ticked and count towards the maximum. */
    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, paths);
    }
}

/*
 * Stand-in for com.youth.banner's ImageLoader (not served by any registry): the banner asks it
 * for one ImageView per image and has it load each image path into its view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image at path (an entry of the banner's image list) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view a banner page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

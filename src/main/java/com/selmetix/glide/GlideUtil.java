package com.selmetix.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    private static GlideUtil instance;

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * A finished or destroyed activity can take no new loads.
     */
    private static boolean isGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    private static RequestOptions cacheOptions(boolean isCache) {
        return isCache ? new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                : new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    /**
     * Loads a picture URL; isCache false always fetches it anew (pictures that change under the
     * same URL).
     */
    public void loadImage(Context context, ImageView imageView, String url, boolean isCache) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(cacheOptions(isCache)).into(imageView);
    }

    /**
     * Loads a head picture into a (circle) photo view, without a cross-fade, which such views
     * cannot show.
     */
    public void loadImagePhoto(Context context, ImageView imageView, String url, boolean isCache) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(cacheOptions(isCache).dontAnimate()).into(imageView);
    }

    /**
     * Shows a drawable resource.
     */
    public void displayImage(Context context, ImageView imageView, int resId) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    public void displayImage2(Context context, ImageView imageView, String url) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a URL, showing the given resource while loading and when it fails.
     */
    public void displayImage3(Context context, ImageView imageView, String url, int placeholder) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Loads a URL cropped to a circle.
     */
    public void displayCircleImage2(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads a URL cropped to a circle; isCache as in loadImage.
     */
    public void displayCircleImage3(Context context, ImageView imageView, String url, boolean isCache) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(cacheOptions(isCache).circleCrop()).into(imageView);
    }
}

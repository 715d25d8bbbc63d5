/*
 * Stand-in for the photo picker's PhotoPreviewActivity (com.lidong.photopicker, not served by any
 * registry): shows the given photos full screen, one page each, starting at the given index. The
 * user can swipe between them and delete the shown one; Done or Back returns the photos kept as a
 * String ArrayList under EXTRA_RESULT. Started through PhotoPreviewIntent. Its views are built
 * in code.
 */
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends Activity {

    /** String ArrayList: the photos to show. */
    public static final String EXTRA_PHOTOS = "extra_photos";
    /** int: index of the photo shown first. */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    /** String ArrayList in the result: the photos the user kept. */
    public static final String EXTRA_RESULT = "preview_result";

    private static final String STATE_PHOTOS = "preview_photos";

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ViewPager mPager;
    private PagerAdapter mAdapter;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> photos = savedInstanceState != null
                ? savedInstanceState.getStringArrayList(STATE_PHOTOS)
                : getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos != null) {
            mPhotos.addAll(photos);
        }
        buildViews();
        int current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        if (savedInstanceState == null && current > 0 && current < mPhotos.size()) {
            mPager.setCurrentItem(current, false);
        }
        updateTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_PHOTOS, new ArrayList<>(mPhotos));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(16), dp(8), dp(8), dp(8));
        mTitle = new TextView(this);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button delete = new Button(this);
        delete.setText("Delete");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        bar.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mPager = new ViewPager(this);
        mPager.setId(View.generateViewId());
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(PhotoPreviewActivity.this).load(mPhotos.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Rebuild every page after a delete, since the pages shift.
                return POSITION_NONE;
            }
        };
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void updateTitle() {
        mTitle.setText(mPhotos.isEmpty() ? "0/0" : (mPager.getCurrentItem() + 1) + "/" + mPhotos.size());
    }

    /** Removes the shown photo; when none is left, returns at once. */
    private void deleteCurrent() {
        if (mPhotos.isEmpty()) {
            finishWithResult();
            return;
        }
        int index = mPager.getCurrentItem();
        mPhotos.remove(index);
        if (mPhotos.isEmpty()) {
            finishWithResult();
            return;
        }
        mAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(Math.min(index, mPhotos.size() - 1), false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(mPhotos));
        setResult(RESULT_OK, data);
        finish();
    }
}

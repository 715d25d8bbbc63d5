package com.selmetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BasePresenter;
import com.selmetix.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. Started through IntentUtil.getIntentWithListForMsg: the image URLs
 * come as the String list "app_message" and the index to open at as the int "app_newsId".
 * Swiping pages through the images, tv_position shows "current/total", and a tap on an image
 * closes the viewer.
 */
public class TaskBigImgActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.big_img_vp)
    ViewPager mBigImgVp;
    @BindView(R.id.tv_position)
    TextView mTvPosition;

    private List<String> mImageUrls;
    private BigImgAdapter mBigImgAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_big_img;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mBigImgVp.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        mImageUrls = new ArrayList<>();
        mBigImgAdapter = new BigImgAdapter();
        mBigImgVp.setAdapter(mBigImgAdapter);
        showImages(getIntent());
    }

    /**
     * The starters open this screen with CLEAR_TOP | SINGLE_TOP, so a viewer already on top gets
     * the new images here instead of a new instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showImages(intent);
    }

    private void showImages(Intent intent) {
        mImageUrls.clear();
        ArrayList<String> urls = intent.getStringArrayListExtra("app_message");
        if (urls != null) {
            mImageUrls.addAll(urls);
        }
        mBigImgAdapter.notifyDataSetChanged();
        // An index outside the list falls back to the first image.
        int position = intent.getIntExtra("app_newsId", 0);
        if (position < 0 || position >= mImageUrls.size()) {
            position = 0;
        }
        mBigImgVp.setCurrentItem(position, false);
        showPosition(position);
    }

    private void showPosition(int position) {
        if (mImageUrls.size() > 0) {
            mTvPosition.setText((position + 1) + "/" + mImageUrls.size());
        } else {
            mTvPosition.setText("");
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * One ImageView per URL, made in code; a tap on it closes the viewer.
     */
    private class BigImgAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(TaskBigImgActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtil.getInstance().loadImage(TaskBigImgActivity.this, imageView, mImageUrls.get(position), true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt when the list changes (a new intent), not kept from the old list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

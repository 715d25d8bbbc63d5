/*
 * Binds each view field of the detail screen to its view by ID and clears them all again on
 * unbind, following the ButterKnife binding pattern that ButterKnife.bind(this) in onCreate relies
 * on.
 */
package com.selmetix.activity.home.interaction.popularity.recommendDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendPopularityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RecommendPopularityDetailActivity target;

    @UiThread
    public RecommendPopularityDetailActivity_ViewBinding(RecommendPopularityDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendPopularityDetailActivity_ViewBinding(RecommendPopularityDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'mTvRightMenu'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mRltPhoto = Utils.findRequiredViewAsType(source, R.id.rlt_photo, "field 'mRltPhoto'", RelativeLayout.class);
        target.mCivPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'mCivPhoto'", CircleImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvUserTitleName = Utils.findRequiredViewAsType(source, R.id.tv_user_title_name, "field 'mTvUserTitleName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
        target.mRltAddFollow = Utils.findRequiredViewAsType(source, R.id.rlt_add_follow, "field 'mRltAddFollow'", RelativeLayout.class);
        target.mTvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'mTvFollowType'", TextView.class);
        target.mRltCallPhone = Utils.findRequiredViewAsType(source, R.id.rlt_call_phone, "field 'mRltCallPhone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendPopularityDetailActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRightMenu = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mRltPhoto = null;
        target.mCivPhoto = null;
        target.mTvNickname = null;
        target.mTvUserTitleName = null;
        target.mTvPosition = null;
        target.mWvContent = null;
        target.mRltAddFollow = null;
        target.mTvFollowType = null;
        target.mRltCallPhone = null;
    }
}

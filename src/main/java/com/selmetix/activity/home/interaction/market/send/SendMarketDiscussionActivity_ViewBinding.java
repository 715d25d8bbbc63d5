/*
 * Generated binding for SendMarketDiscussionActivity: it looks up each @BindView field's view by
 * id and assigns it to the activity's field. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. unbind clears every bound field
 * and refuses a second call.
 */
package com.selmetix.activity.home.interaction.market.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;
import com.selmetix.view.MyGridview;
import com.selmetix.view.MyRadioGroup;

public class SendMarketDiscussionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
     */
    private SendMarketDiscussionActivity target;

    @UiThread
    public SendMarketDiscussionActivity_ViewBinding(SendMarketDiscussionActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendMarketDiscussionActivity_ViewBinding(SendMarketDiscussionActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name is
        // used in the failure message.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", EditText.class);
        target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", FlowLayout.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.single_choice_category, "field 'mRadioGroup'", MyRadioGroup.class);
        target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
        target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
        target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SendMarketDiscussionActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mEtTitle = null;
        target.mEtContext = null;
        target.mFlowlayout = null;
        target.mRadioGroup = null;
        target.mGvPicture = null;
        target.mIvTakePhoto = null;
        target.mIvChoosePhoto = null;
    }
}

/*
 * ButterKnife binding for SendExpress2Activity. The constructor finds each bound view by id in a
 * root view and writes it into the activity's matching field. unbind later clears those fields
 * again. findRequiredViewAsType fails if a view is missing or has the wrong type, and its error
 * text names the field. The one-argument constructor uses the window's decor view as the root, so
 * it must run after the content view is set.
 */
package com.selmetix.activity.home.interaction.express.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetix.R;
import com.selmetix.view.MyGridview;

public class SendExpress2Activity_ViewBinding implements Unbinder {
    private SendExpress2Activity target;

    @UiThread
    public SendExpress2Activity_ViewBinding(SendExpress2Activity target) {
        // Delegates to the two-argument constructor with the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendExpress2Activity_ViewBinding(SendExpress2Activity target, View source) {
        this.target = target;

        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", EditText.class);
        target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", MyGridview.class);
        target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
        target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendExpress2Activity target = this.target;
        // The binding can be cleared only once. A second unbind call throws, because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view references held by the activity.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mEtTitle = null;
        target.mEtContext = null;
        target.mGvPicture = null;
        target.mIvTakePhoto = null;
        target.mIvChoosePhoto = null;
    }
}

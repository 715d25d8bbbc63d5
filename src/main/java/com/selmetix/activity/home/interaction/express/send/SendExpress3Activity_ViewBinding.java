/*
 * ButterKnife binding for SendExpress3Activity. The constructor looks up each bound view by id
 * under a root view and assigns it to the activity's field of the same name. unbind clears those
 * fields again. Any missing or wrongly typed view makes findRequiredViewAsType fail, with the
 * field name in its message.
 */
package com.selmetix.activity.home.interaction.express.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.selmetix.R;

public class SendExpress3Activity_ViewBinding implements Unbinder {
    private SendExpress3Activity target;

    @UiThread
    public SendExpress3Activity_ViewBinding(SendExpress3Activity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendExpress3Activity_ViewBinding(SendExpress3Activity target, View source) {
        this.target = target;

        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'mRltBase'", RelativeLayout.class);
        target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", TextView.class);
        target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", FlowLayout.class);
        target.mLltContent = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'mLltContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendExpress3Activity target = this.target;
        // Guards against a second unbind: once target is cleared, another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRltBase = null;
        target.mEtContext = null;
        target.mFlowlayout = null;
        target.mLltContent = null;
    }
}

/*
 * Lets the user write a comment, or an answer when the caller passes type 3, and submits it
 * through CommentPresenter. The caller fills the intent extras in startActivityForResult.
 * initToolbar and isEmpty read the type extra to pick their texts, and isEmpty reads the other
 * extras to choose between the two presenter requests. Input is capped in length while typing,
 * then trimmed and checked for emptiness and sensitive words before sending. Either success
 * callback returns RESULT_OK to the caller and closes the screen.
 */
package com.selmetix.activity.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetix.R;
import com.selmetix.base.BaseActivity;
import com.selmetix.base.mvp.BaseModel;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.FilterSensitiveWordsUtil;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentView {
    @BindView(R.id.rlt_base)
    RelativeLayout mRltBase;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The extra keys written here are the ones the screen reads back, so both sides must stay in
     * step. The context is cast to Activity, so a non-Activity context throws ClassCastException;
     * the result comes back to that activity under requestCode. With CLEAR_TOP and SINGLE_TOP, an
     * instance already on top of the task is reused instead of a new one being stacked.
     */
    public static void startActivityForResult(Context context, String m_id, String table_name, String from, int type, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("app_newsId", m_id);
        intent.putExtra("app_type", table_name);
        intent.putExtra("app_come_from", from);
        intent.putExtra("app_object_message", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, CommentActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    /**
     * The type extra defaults to 0 when absent, so only an explicit 3 gives the answer title and
     * hint. fsw is prepared with this context here, before isEmpty can call filterInfo on it.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mRltBase.setBackgroundResource(R.mipmap.lv);
        if (getIntent().getIntExtra("app_object_message", 0) == 3) {
            mTvTitle.setText(getString(R.string.app_give_answer));
            mEtContent.setHint(getString(R.string.app_enter_your_answer));
        } else {
            mTvTitle.setText(getString(R.string.app_add_an_comment));
            mEtContent.setHint(getString(R.string.app_enter_your_comment));
        }
        mTvRight.setText(getString(R.string.app_release));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setCompoundDrawables(null, null, null, null);
        fsw.InitializationWork(this);
    }

    /**
     * Both toolbar views go to widgetClick, and the watcher enforces the length cap.
     */
    @Override
    protected void initListeners(Bundle savedInstanceState) {
        mTvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mEtContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                isEmpty();
                break;
        }
    }

    /**
     * Checks the trimmed text in order: empty text shows the prompt for the type, and a
     * sensitive-word hit from fsw shows a rejection. Only text that passes both checks is sent.
     * TextUtils.isEmpty is true for a missing come-from extra as well as an empty one, and both
     * cases send commentAdd with the id and table name; any other value sends newComment with the
     * id only.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            if (getIntent().getIntExtra("app_object_message", 0) == 3) {
                showToast(getString(R.string.app_enter_your_answer));
            } else {
                showToast(getString(R.string.app_enter_your_comment));
            }
        } else if (fsw.filterInfo(mEtContent.getText().toString().trim())) {
            if (getIntent().getIntExtra("app_object_message", 0) == 3) {
                showToast(getString(R.string.app_content_sensitiveword));
            } else {
                showToast(getString(R.string.app_comment_sensitiveword));
            }
        } else {
            if (TextUtils.isEmpty(getIntent().getStringExtra("app_come_from"))) {
                mPresenter.commentAdd(getIntent().getStringExtra("app_newsId"),
                        getIntent().getStringExtra("app_type"),
                        mEtContent.getText().toString().trim());
            } else {
                mPresenter.newComment(getIntent().getStringExtra("app_newsId"),
                        mEtContent.getText().toString().trim());
            }
        }
    }

    //敏感词过滤
    FilterSensitiveWordsUtil fsw = new FilterSensitiveWordsUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //文本设置监听
    private TextWatcher mTextWatcher = new TextWatcher() {

        // The cap depends on language: 300 characters for "en", 50 otherwise. Pasting 320
        // characters under "en" replaces the text with its first 300 and shows a toast. The
        // setText call fires this watcher again, but at 300 characters the check fails, so it goes
        // no deeper.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (AppUMS.getmLanguage().equals("en")) {
                if (s.length() > 300) {
                    mEtContent.setText(s.toString().substring(0, 300));
                    showToast(getString(R.string.app_content_max));
                }
            } else {
                if (s.length() > 50) {
                    mEtContent.setText(s.toString().substring(0, 50));
                    showToast(getString(R.string.app_content_max));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The toast shows the response's message field, and RESULT_OK with an empty intent tells the
     * caller the post went through.
     */
    @Override
    public void onCommentAddSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        Intent it = new Intent();
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    @Override
    public void onNewCommentSuccess(BaseModel<Object> o) {
        showToast(o.getErrmsg());
        Intent it = new Intent();
        setResult(Activity.RESULT_OK, it);
        finish();
    }
}

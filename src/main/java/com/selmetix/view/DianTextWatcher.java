package com.selmetix.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Number input watcher: a lone "." typed into the field becomes "0." with the cursor after it.
 */
public class DianTextWatcher implements TextWatcher {

    private final EditText mEditText;

    public DianTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText fires this watcher again with "0.", which no longer matches, so it does not
        // loop.
        if (s.toString().trim().equals(".")) {
            mEditText.setText("0" + s);
            mEditText.setSelection(2);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

package com.selmetix.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A TextView that colours every occurrence of a search keyword.
 */
public class KeywordTextView extends AppCompatTextView {

    public KeywordTextView(Context context) {
        super(context);
    }

    public KeywordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text with every occurrence of keyword (ignoring case) in color. An empty keyword shows
     * the plain text.
     */
    public void setSpecifiedTextsColor(String text, String keyword, int color) {
        if (text == null) {
            text = "";
        }
        if (keyword == null || keyword.length() == 0) {
            setText(text);
            return;
        }
        SpannableString styled = new SpannableString(text);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        if (lowerText.length() == text.length() && lowerKey.length() == keyword.length()) {
            int start = lowerText.indexOf(lowerKey);
            while (start >= 0) {
                int end = start + lowerKey.length();
                styled.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = lowerText.indexOf(lowerKey, end);
            }
        } else {
            int start = text.indexOf(keyword);
            while (start >= 0) {
                int end = start + keyword.length();
                styled.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(keyword, end);
            }
        }
        setText(styled);
    }
}

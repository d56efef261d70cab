/*
 * Collects a six-character code through one EditText with its cursor hidden, alongside six
 * TextViews looked up in order from the inflated layout. A CodeTextWatcher is attached with this
 * view as its second argument. The callback and text fields are public, so any code holding the
 * view can read and set them.
 */
package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellavo.camerastudy.R;

import kotlin.jvm.internal.Intrinsics;

import app.chat2.CodeTextWatcher;

import app.ui.listeners.OnEditFullCallback;

/**
 * 输入验证码的View
 */
public final class VerifyCodeView extends RelativeLayout {
    public final EditText editText;
    public final TextView[] codeViews;
    public OnEditFullCallback onEditFullCallBack;
    public String text;

    public VerifyCodeView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        // Created before inflation; indices 0 to 5 map to tvCode1 to tvCode6.
        this.codeViews = new TextView[6];
        inflate(context, R.layout.view_verify_code, (ViewGroup) this);
        View editView = this.findViewById(R.id.et_one);
        // Only the EditText is required: a missing et_one throws NullPointerException here, while
        // missing code views are stored as null.
        Intrinsics.checkNotNullExpressionValue(editView, "findViewById(...)");
        EditText editText = (EditText) editView;
        editText.setCursorVisible(false);
        this.editText = editText;
        this.codeViews[0] = this.findViewById(R.id.tvCode1);
        this.codeViews[1] = this.findViewById(R.id.tvCode2);
        this.codeViews[2] = this.findViewById(R.id.tvCode3);
        this.codeViews[3] = this.findViewById(R.id.tvCode4);
        this.codeViews[4] = this.findViewById(R.id.tvCode5);
        this.codeViews[5] = this.findViewById(R.id.tvCode6);
        // Added last, so the array is filled before any text change reaches the watcher.
        this.editText.addTextChangedListener(new CodeTextWatcher(1, this));
    }

    public final void setOnEditFullCallBack(OnEditFullCallback callBack) {
        this.onEditFullCallBack = callBack;
    }

    /**
     * Returns the stored field, not the EditText's content; it is null until setText is called.
     */
    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}

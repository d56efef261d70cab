/*
 * Constraint layout that inflates the loading_with_text layout into itself when constructed and
 * adds no other behavior.
 */
package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mellavo.camerastudy.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingWithText extends ConstraintLayout {
   public LoadingWithText(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkNotNull(context);
      // With attachToRoot set to true, inflate returns this view, so the check covers the
      // container rather than the inflated content.
      View rootView = LayoutInflater.from(context).inflate(R.layout.loading_with_text, (ViewGroup)this, true);
      Intrinsics.checkNotNull(rootView);
   }
}

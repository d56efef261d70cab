/*
 * Builds a toolbar by inflating its layout into itself, reading styled attributes into fields, and
 * then applying them to the left button, title, divider, right image button and right text view.
 * The constructor applies these settings in a fixed order. For the right image button, later steps
 * override earlier ones, so showRightButton decides its final visibility. Click handling is added
 * afterward through setClickListeners or setLeftButtonClick. The title and right text view
 * references can be swapped after construction.
 */
package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.mellavo.camerastudy.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.listeners.NoopCallback;
import app.ui.listeners.ToolBarClickListener;

import kotlin.jvm.functions.Function0;

public final class MellaVoToolBar extends ConstraintLayout {

    public static final int DEFAULT_FLAG = 0;

    public final ImageView leftButton;
    public final ImageView rightImageButton;
    public final MaterialDivider divider;
    public TextView titleView;
    public TextView rightTextView;


    /**
     * With no attributes (attr is null), every flag stays false. Even showDivider is false then,
     * so the divider is hidden, unlike the attribute default of true.
     */
    public int backgroundColor;
    public boolean showLeftIcon;
    public boolean showRightButton;
    public boolean showDivider;
    public Drawable rightIcon;

    /**
     * Null attribute strings are stored as empty strings, so the constructor leaves these fields
     * non-null.
     */
    public String rightText = "";
    public String title = "";

    public MellaVoToolBar(Context context, AttributeSet attr) {
        super(context, attr, 0);

        Intrinsics.checkNotNull(context);
        View view = LayoutInflater.from(context).inflate(R.layout.wei_xi_tool_bar, this, true);
        if (attr != null) {
            // The numeric indices below are positions in this styleable array. Every read must
            // happen before recycle, because a recycled TypedArray must not be read.
            TypedArray attributes = getContext().obtainStyledAttributes(attr, R.styleable.groupAttrIds);
            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");

            this.backgroundColor = attributes.getColor(6, 0);

            this.showLeftIcon = attributes.getBoolean(2, false);

            this.showRightButton = attributes.getBoolean(5, false);

            this.showDivider = attributes.getBoolean(0, true);

            this.rightIcon = attributes.getDrawable(3);

            String attrText = attributes.getString(4);

            if (attrText == null) {
                attrText = "";
            }
            this.rightText = attrText;

            attrText =  attributes.getString(7);
            if (attrText == null) {
                attrText = "";
            }

            this.title = attrText;
            attributes.recycle();
        }

        Intrinsics.checkNotNull(view);
        this.leftButton = view.findViewById(R.id.breakButton);
        this.rightImageButton = view.findViewById(R.id.rightImageButton);
        this.divider = (MaterialDivider) view.findViewById(R.id.divider);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.rightTextView = (TextView) view.findViewById(R.id. rightTextView);

        // A color of 0 is treated as unset, so a fully transparent color attribute (0) also falls
        // back to white.
        if (this.backgroundColor != 0) {
            this.setBackgroundColor(this.backgroundColor);
        } else {
            this.setBackgroundColor(this.getContext().getColor(R.color.white));
        }

        // findViewById returns null when the layout lacks the ID, so each child is checked before
        // use.
        View tmp=this.leftButton;
        if (tmp != null) {
            tmp.setVisibility(showLeftIcon ? View.VISIBLE : View.GONE);
        }
        tmp = this.divider;
        if (tmp != null) {
            tmp.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }

        String titleStr= this.title;
        tmp=this.titleView;
        if (tmp != null) {
            ((TextView)tmp).setText(titleStr);
        }
        if(rightIcon==null){
            tmp=this.rightImageButton;
            if(tmp!=null){
                 ((ImageView)tmp).setVisibility(View.GONE);
            }
        } else{
            tmp=this.rightImageButton;
            if(tmp!=null){
                ((ImageView)tmp).setVisibility(View.VISIBLE);
            }
            tmp=this.rightImageButton;
            if(tmp!=null){
                ((ImageView)tmp).setImageDrawable(rightIcon);
            }
        }

       // Empty or whitespace-only text leaves the layout's own text in place.
       if(!StringsKt.isBlank(rightText)) {
            tmp = this.rightTextView;
            if (tmp != null) {
               ((TextView)tmp).setText(rightText);
            }
        }

        // This runs after the rightIcon branch and overrides it: when showRightButton is false, the
        // image button is hidden even if rightIcon is set.
        if(showRightButton){
           tmp= this.rightImageButton;
            if(tmp!=null){
                 ((ImageView)tmp).setVisibility(View.VISIBLE);
            }
           tmp= this.rightTextView;
            if(tmp!=null){
                 ((TextView)tmp).setVisibility(View.VISIBLE);
            }
        } else{
            tmp=this.rightImageButton;
            if(tmp!=null){
                ((ImageView)tmp).setVisibility(View.GONE);
            }
            tmp=this.rightTextView;
            if(tmp!=null){
                 ((TextView)tmp).setVisibility(View.GONE);
            }
        }


        // The drawable is set even when the button was hidden above, so a later
        // setRightImageButtonVisible(View.VISIBLE) shows the icon.
        if(rightIcon!=null){
            tmp=this.rightImageButton;
            if(tmp!=null){
                 ((ImageView)tmp).setImageDrawable(this.rightIcon);
            }
        }
    }

    public final TextView getRightButtonTextView() {
        return this.rightTextView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    /**
     * The right image button and the right text view both get clickRightCallBack, each with a
     * different first argument to the listener. Only clickLeftCallBack is checked for null.
     */
    public final void setClickListeners(Function0 clickLeftCallBack, Function0 clickRightCallBack) {
        Intrinsics.checkNotNullParameter(clickLeftCallBack, "clickLeftCallBack");

        View tmp=this.leftButton;
        if (tmp != null) {
            tmp.setOnClickListener(new ToolBarClickListener(0, clickLeftCallBack));
        }
        tmp=this.rightImageButton;
        if (tmp != null) {
            tmp.setOnClickListener(new ToolBarClickListener(1, clickRightCallBack));
        }
        tmp=this.rightTextView;
        if (tmp!= null) {
            tmp.setOnClickListener(new ToolBarClickListener(2, clickRightCallBack));
        }
    }

    /**
     * Also replaces both right-side listeners with a no-op callback, so calling this after
     * setClickListeners discards the right callback.
     */
    public final void setLeftButtonClick(Function0 clickCallBack) {
        Intrinsics.checkNotNullParameter(clickCallBack, "clickCallBack");
        this.setClickListeners(clickCallBack, NoopCallback.ALTERNATE);
    }

    /**
     * Only swaps the reference. The new view gets no click listener until setClickListeners runs
     * again, and the old view stays in the layout.
     */
    public final void setRightButtonTextView(TextView view) {
        this.rightTextView=view;
    }

    /**
     * Takes a View visibility constant and overrides the visibility chosen in the constructor; it
     * does nothing if the layout has no right image button.
     */
    public final void setRightImageButtonVisible(int visibility) {
        View tmp = this.rightImageButton;
        if (tmp != null) {
            tmp.setVisibility(visibility);
        }
    }

    /**
     * Only swaps the reference; setToolBarTitle then writes to whichever view was set last.
     */
    public final void setTitleView(TextView view) {
        this.titleView=view;
    }

    public final void setToolBarTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        View tmp = this.titleView;
        if (tmp != null) {
            ((TextView) tmp).setText(title);
        }
    }
}

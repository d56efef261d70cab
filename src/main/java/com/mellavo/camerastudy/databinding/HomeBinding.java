/*
 * Holds references to the nine views of one inflated learning-suggestion layout as public final
 * fields. Among them are a loading indicator with a retry container and error text, titles with a
 * description, a TabLayout and a ViewPager2. The constructor only stores what it receives, and
 * getRoot returns the top ConstraintLayout.
 */
package com.mellavo.camerastudy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mellavo.camerastudy.ui.widget.LoadingWithText;

/**
 * View binding of the learning suggestion layout 2131492934, built by
 * LearnSuggestFragment.createBinding.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LoadingWithText loadingView;
    public final ConstraintLayout loadingRetryButton;
    public final TabLayout tabLayout;
    public final TextView tvDescLearnSuggest;
    public final TextView errorTextView;
    public final TextView tvTitle2LearnSuggest;
    public final TextView tvTitleLearnSuggest;
    public final ViewPager2 viewPager;

    /**
     * Argument order must match the layout's views. Four parameters are TextViews and two are
     * ConstraintLayouts, so a swapped argument compiles but binds the wrong widget.
     */
    public HomeBinding(ConstraintLayout root, LoadingWithText loadingView, ConstraintLayout loadingRetryButton,
                       TabLayout tabLayout, TextView tvDescLearnSuggest, TextView errorTextView,
                       TextView tvTitle2LearnSuggest, TextView tvTitleLearnSuggest, ViewPager2 viewPager) {
        this.root = root;
        this.loadingView = loadingView;
        this.loadingRetryButton = loadingRetryButton;
        this.tabLayout = tabLayout;
        this.tvDescLearnSuggest = tvDescLearnSuggest;
        this.errorTextView = errorTextView;
        this.tvTitle2LearnSuggest = tvTitle2LearnSuggest;
        this.tvTitleLearnSuggest = tvTitleLearnSuggest;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root passed in at construction, which is unchanged afterwards since the field is
     * final.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

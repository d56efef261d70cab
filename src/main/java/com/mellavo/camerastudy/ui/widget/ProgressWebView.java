/*
 * WebView that adds a thin horizontal progress bar as a child and keeps it at the top of the
 * visible area by moving it on every scroll. The constructor also installs page and chrome
 * clients, web settings, a long-click listener and a download listener.
 */
package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.mellavo.camerastudy.R;

import s8.ChromeClient;
import s8.PageClient;

import app.ui.listeners.ConsumeLongClickListener;
import app.ui.listeners.DownloadHandler;
import app.ui.listeners.ErrorListener;
import app.ui.listeners.TitleListener;

public class ProgressWebView extends WebView {
    public static final int DEFAULT_FLAG = 0;

    public final ProgressBar progressBar;
    public final Context context;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Width -1 is MATCH_PARENT; the bar is 5 px tall and starts at the content origin.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 5, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);

        setWebViewClient(new PageClient(this, 2));
        setWebChromeClient(new ChromeClient(this, 1));

        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setSaveFormData(true);
        getSettings().setDomStorageEnabled(true);
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        setOnLongClickListener(new ConsumeLongClickListener());
        setDownloadListener(new DownloadHandler(this));
    }

    public void setOnTitleListener(TitleListener listener) {}

    public void setOnErrorListener(ErrorListener listener) {}

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Absolute layout params place the bar in content coordinates, so it follows the scroll
        // offsets. For example, after scrolling to t = 300 the bar sits at y = 300, the top of the
        // viewport.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        params.x = l;
        params.y = t;
        progressBar.setLayoutParams(params);

        super.onScrollChanged(l, t, oldl, oldt);
    }
}

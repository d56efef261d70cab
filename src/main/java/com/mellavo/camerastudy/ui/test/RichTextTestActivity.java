/*
 * Builds a test screen from the terms layout. It binds four required child views, renders content
 * read from the "test" asset into the typewriter container, and fills a selectable text view with
 * screen size and density figures. All of this happens in onCreate, which throws if any required
 * view is missing. The activity is its own coroutine scope, backed by a supervisor job on the main
 * dispatcher.
 */
package com.mellavo.camerastudy.ui.test;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.http.bean.AIMessage;
import com.mellavo.camerastudy.http.bean.AIMessageHelper;
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer;

import app.async.AssetReader;
import com.blankj.utilcode.util.Utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import databinding.TermsBinding;



import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import app.chat2.RichTextClickListener;

import qg.GlobalLayoutListener;
import qg.SelectionCallback;
import qg.TypeWriteCallback;


/**
 * Test screen that renders the "test" asset through the typewriter container and shows screen
 * metrics in a selectable text view. It is its own CoroutineScope, using the scope's context.
 */
public final class RichTextTestActivity extends AppCompatActivity implements CoroutineScope {

    public static final int DEFAULT_FLAG = 0;
    public static final int defaultIndex = 0;
    /**
     * Set only in onCreate, after all four required children are found; it is null before that.
     */
    public TermsBinding binding;

    public final CoroutineScope scope;
    /**
     * Shared singleton passed to the typewriter container on each render call.
     */
    public final TypeWriteCallback typeWriteCallback;

    public RichTextTestActivity(){
        // A supervisor job with no parent, so a failing child coroutine does not cancel its
        // siblings or the scope.
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope keeps this context, and getCoroutineContext returns it, so it stays fixed
        // for the life of the activity.
        CoroutineContext context = job.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        this.typeWriteCallback = TypeWriteCallback.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every required
        // child is found.
        View view = getLayoutInflater().inflate(R.layout.terms, null, false);
        int id;
        // Each lookup also stores its ID in id, so when a view is missing, id holds that view's
        // ID. For example, a missing tv_content leaves id at R.id.tv_content, and the exception at
        // the end names it.
        Button clickOrSlideTouch = ViewBindings.findChildViewById(view, id = R.id.click_or_slide_touch);
        if (clickOrSlideTouch != null) {
            TypeWriteContainer llContainer = ViewBindings.findChildViewById(view, id = R.id.ll_container);
            if (llContainer != null) {
                TextView tvContent = ViewBindings.findChildViewById(view, id = R.id.tv_content);
                if (tvContent != null) {
                    TextView tvScreenInfo = ViewBindings.findChildViewById(view, id = R.id.tv_screen_info);
                    if (tvScreenInfo != null) {
                        // The layout's root must be a ScrollView, or this cast throws
                        // ClassCastException.
                        ScrollView rootView = (ScrollView) view;
                        this.binding = new TermsBinding(rootView, clickOrSlideTouch, llContainer, tvContent, tvScreenInfo);
                        setContentView(rootView);
                        clickOrSlideTouch.setOnClickListener(new RichTextClickListener(2));
                        //获取屏幕实际宽高和像素密度
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        float density = metrics.density;
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        // Converts pixels to density-independent pixels; for example, 1080 px wide
                        // at density 2.75 gives about 392.7 dp.
                        float widthDp = screenWidth / density;
                        float heightDp = screenHeight / density;

                        View decorView = getWindow().getDecorView();
                        ViewTreeObserver observer = decorView.getViewTreeObserver();
                        // The listener is registered on the decor view's tree observer, so it is
                        // called for layout passes of the whole window, not just this layout.
                        observer.addOnGlobalLayoutListener(new GlobalLayoutListener());
                        Window window = getWindow();
                        if (window == null) {
                            throw new NullPointerException("Argument 'window' of type Window (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
                        }
                        // 获取DecorView
                        ViewGroup decor = (ViewGroup) window.getDecorView();
                        // 查找可见的虚拟导航栏背景，结果未使用
                        int childCount = decor.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = decor.getChildAt(i);
                            int childId = child.getId();
                            // Children with no ID (-1) are skipped before the resource lookup,
                            // because getResourceEntryName throws Resources.NotFoundException for
                            // an ID it cannot resolve; the loop stops at the first visible match.
                            if (childId != -1
                                    && "navigationBarBackground".equals(Utils.getApp().getResources().getResourceEntryName(childId))
                                    && child.getVisibility() == View.VISIBLE) {
                                decor.getSystemUiVisibility();
                                break;
                            }
                        }

                        Resources systemResources = Resources.getSystem();
                        int navBarHeightId = systemResources.getIdentifier("navigation_bar_height", "dimen", "android");
                        // getIdentifier returns 0 when the system has no such dimension, and
                        // getDimensionPixelSize would throw on 0, so the lookup is guarded.
                        if (navBarHeightId != 0)  {
                            systemResources.getDimensionPixelSize(navBarHeightId);
                        }

                        String testContent=AssetReader.read(this,"test");
                        // The asset text becomes the message content, and both numeric arguments
                        // are passed as 0L.
                        AIMessage aiMessage = AIMessageHelper.INSTANCE.getAIMessage(0L, testContent, 0L);
                        binding.llContainer.render(aiMessage,false,typeWriteCallback);
                        // trimIndent drops the blank first line and the whitespace-only last line,
                        // and removes the 24-space indent shared by the remaining lines, so each
                        // label starts at the left edge.
                        binding.tvScreenInfo.setText( StringsKt.trimIndent("\n"
                                +
                                        "                        屏幕宽高:" + screenWidth +","+screenHeight+"\n"
                                        +
                                        "                        像素密度: " + density+"\n"
                                        +
                                        "                        屏幕width dip:" + widthDp+"\n"
                                        +
                                        "                        屏幕height idip:" + heightDp+"\n"
                                        +
                                        "                        采用文件:" + getResources().getString(R.string.test_string)+"\n                    "

                                )
                        );
                        SelectionCallback selectionCallback = new SelectionCallback();
                        // Selection is enabled before the custom callback is set, so selecting
                        // text starts an action mode driven by that callback.
                        binding.tvScreenInfo.setTextIsSelectable(true);
                        binding.tvScreenInfo.setCustomSelectionActionModeCallback(selectionCallback);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the ID of the view that was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Coroutines launched from this activity run on the main dispatcher under the supervisor job
     * built in the constructor.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}

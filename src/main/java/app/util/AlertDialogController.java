/*
 * Holds the views, texts, adapter and layout ids of an alert dialog, plus static helpers for
 * building its layout. The constructor reads layout resource ids and a show-title flag from the
 * dialog's styled attributes. It then wires a MultiHandler to the dialog for click and dismiss
 * messages and asks the dialog's delegate for a window feature. The static helpers search a view
 * tree for text editors, toggle scroll indicators and choose which panel receives content.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import styles.Styleables;

public final class AlertDialogController {
    public final Context context;
    public final AppCallback dialog;
    public final Window window;
    public CharSequence title;
    public View customView;
    public View customPanel;
    public int viewSpacingLeft;
    public boolean viewSpacingSpecified = false;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public int iconId = 0;
    public ListAdapter adapter;
    public AlertController$RecycleListView listView;
    public final MultiHandler handler;
    /**
     * -1 means that no list item is checked.
     */
    public int checkedItemPosition = -1;
    public final int dialogLayoutId;
    public final int listLayoutId;
    public final int multiChoiceLayoutId;
    public final int singleChoiceLayoutId;
    public final boolean showTitle;

    public final ButtonHandler buttonHandler = new ButtonHandler(0, this);

    public AlertDialogController(Context context, AppCallback dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.handler = new MultiHandler(dialog);
        // The TypedArray is recycled only after the last value has been read from it.
        TypedArray attributes = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, 2130968622, 0);
        this.dialogLayoutId = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.listLayoutId = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.multiChoiceLayoutId = attributes.getResourceId(7, 0);
        this.singleChoiceLayoutId = attributes.getResourceId(3, 0);
        // Defaults to true when the theme does not set this attribute.
        this.showTitle = attributes.getBoolean(6, true);
        attributes.getDimensionPixelSize(1, 0);
        attributes.recycle();
        // Done in the constructor because window features must be requested before the window's
        // content is installed.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Searches the tree depth-first and returns true at the first view that reports itself as a
     * text editor. A leaf that is not a group returns false, and so does an empty group.
     */
    public static boolean containsEditText(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();

            // count starts at the child total and is decremented before each lookup, so children
            // are checked from index count-1 down to 0.
            do {
                if (count <= 0) {
                    return false;
                }

                --count;
            } while (!containsEditText(viewGroup.getChildAt(count)));

            return true;
        }
    }


    /**
     * Each indicator is shown (0) only while the content can still scroll in its direction;
     * otherwise it is set invisible (4) and keeps its layout space. A null indicator is skipped.
     */
    public static void updateScrollIndicators(View content, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            topIndicator.setVisibility(content.canScrollVertically(-1) ? 0 : 4);
        }

        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(content.canScrollVertically(1) ? 0 : 4);
        }

    }

    /**
     * Returns the group to fill. With no top panel, that is the content panel. Otherwise the
     * content panel is first detached from its parent, so only the top panel stays in the
     * hierarchy. A ViewStub is inflated on demand, which replaces it in its parent and returns the
     * inflated group.
     */
    public static ViewGroup resolveContainer(View topPanel, View contentPanel) {
        if (topPanel == null) {
            return (ViewGroup) (contentPanel instanceof ViewStub ? (ViewGroup) ((ViewStub) contentPanel).inflate() : (ViewGroup) contentPanel);
        }
        if (contentPanel != null) {
            ViewParent parent = contentPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(contentPanel);
            }
        }
        return (ViewGroup) (topPanel instanceof ViewStub ? (ViewGroup) ((ViewStub) topPanel).inflate() : (ViewGroup) topPanel);
    }


}

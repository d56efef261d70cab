/*
 * Click listener whose handler changes nothing, whatever its kind.
 */
package app.chat2;

import android.view.View;

import com.mellavo.camerastudy.ui.test.RichTextTestActivity;

public final class RichTextClickListener implements View.OnClickListener {
    /**
     * Only selects the branch in onClick: kind 0 and other values read a static index, and kind 1
     * does nothing.
     */
    public final int kind;

    public RichTextClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    int index = ImageInputFragment.defaultIndex;
                    return;
                }
            case 1:
                break;
            default:
                {
                    int index = RichTextTestActivity.defaultIndex;
                    break;
                }
        }
    }
}

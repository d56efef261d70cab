/*
 * Each time an activity resumes, a delayed task is posted on its window and the shared UserBean is
 * pointed at that activity through a weak reference. When the bean's enabled flag is set, the
 * tracker also gets the same reference.
 */
package app.identity;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.tracking.ActivityTracker;

public final class ActivityResumeListener extends ActivityCallbacksAdapter {
    /**
     * The bean is shared with the rest of the code, and each resume changes its fields in place.
     */
    public final UserBean state;

    public ActivityResumeListener(UserBean userBean) {
        this.state = userBean;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        UserBean userBean = this.state;
        // The bean's task is posted on the decor view with a 300 ms delay, so it runs on the main
        // thread after the window has had time to lay out. Each resume posts it again.
        activity.getWindow().getDecorView().postDelayed((Runnable) userBean.resumeTask, 300L);
        // A weak reference lets the activity be collected once it is destroyed, even though the
        // bean keeps holding the reference.
        WeakReference reference = new WeakReference(activity);
        userBean.activityRef = reference;
        if (userBean.enabled) {
            ((ActivityTracker) userBean.holder).weakRef = reference;
        }
    }
}

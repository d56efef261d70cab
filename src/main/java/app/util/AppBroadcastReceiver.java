/*
 * Routes a broadcast to one of several handlers, chosen by an int type fixed at construction, and
 * casts the target to the type that handler expects. Type 0 calls back a ReceiverRegistration, and
 * type 1 updates a NetworkMonitor and restarts pending requests when connectivity returns. Type 2
 * finishes a custom-tab activity, and type 3 relaunches the main custom-tab activity with a
 * refresh action. Every other value, including the 4 set by the MeasurementService constructor,
 * checks the intent and may schedule trigger work. Type and target must agree; otherwise the first
 * broadcast fails with a ClassCastException.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import broadcast.SharedRecord;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.internal.measurement.ja_2;

import connectivity.NetworkMonitor;

import kotlin.jvm.internal.Intrinsics;

import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.WorkerScheduler;

import requests.PendingRequests;

import tasks.ActionRunnable;

public final class AppBroadcastReceiver extends BroadcastReceiver {

    /**
     * Selects the onReceive branch; every value other than 0 to 3 takes the measurement path.
     */
    public final int type;
    public final Object target;

    public AppBroadcastReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public AppBroadcastReceiver(MeasurementService target) {
        this.type = 4;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                ((ReceiverRegistration) this.target).execute();
                return;
            case 1: {
                // The previous state is captured before it is overwritten, so only a real change,
                // such as false to true, logs and acts. Repeated broadcasts with the same state do
                // nothing.
                boolean wasConnected = ((NetworkMonitor) target).connected;
                NetworkMonitor connectivityMonitor = ((NetworkMonitor) target);
                connectivityMonitor.connected = NetworkMonitor.isConnected(context);
                if (wasConnected != ((NetworkMonitor) target).connected) {
                    // Checked first so that the message string is built only when debug logging
                    // for this tag is enabled.
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((NetworkMonitor) target).connected);
                    }
                    NetworkMonitor connectivityMonitor1 = ((NetworkMonitor) target);
                    SharedRecord requestTracker = connectivityMonitor1.listener;
                    // Only a transition to connected restarts requests; losing connectivity leaves
                    // them as they are.
                    if (connectivityMonitor1.connected) {
                        com.bumptech.glide.l_2 requestmanagerfragment = (com.bumptech.glide.l_2) requestTracker.secondary;
                        // The restart runs while holding the lock on the tracker's secondary
                        // object, so it cannot interleave with other blocks synchronized on that
                        // object.
                        synchronized (requestmanagerfragment) {
                            ((PendingRequests) requestTracker.primary).restartAll();
                            return;
                        }
                    }
                    requestTracker.getClass();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                CustomTabActivity tabActivity = (CustomTabActivity) this.target;
                tabActivity.finish();
                return;
            }
            case 3: {
                Context activity;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                activity = (CustomTabMainActivity) this.target;
                // An explicit intent to CustomTabMainActivity carries the refresh action and
                // copies the URL extra from the received intent. A missing extra is copied as
                // null.
                Intent refreshIntent = new Intent(activity, CustomTabMainActivity.class);
                String oldURIActionName = "CustomTabMainActivity.action_refresh";
                String oldURLExtraName = "CustomTabMainActivity.extra_url";
                refreshIntent.setAction(oldURIActionName);
                refreshIntent.putExtra(oldURLExtraName, intent.getStringExtra(oldURLExtraName));
                refreshIntent.addFlags(603979776);
                activity.startActivity(refreshIntent);
                return;
            }
            default: {
                MeasurementService service = ((MeasurementService) target);
                // A null intent or a null action is only logged as a warning, and any action other
                // than the trigger action is logged as unknown.
                if (intent == null) {
                    MeasurementLogger logger = service.logger;
                    // Each component is passed through checkInitialized before its first use in a
                    // branch.
                    MeasurementService.checkInitialized(logger);
                    logger.warnings.log("App receiver called with null intent");
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.warnings.log("App receiver called with null action");
                    } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        MeasurementService triggerService = (MeasurementService) target;
                        ja_2.a();
                        // Trigger work is scheduled only when the trigger-notification flag is
                        // enabled; otherwise the broadcast is ignored without logging.
                        if (triggerService.config.isFlagEnabled((String) null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                            MeasurementLogger logger = triggerService.logger;
                            MeasurementService.checkInitialized(logger);
                            logger.notices.log("App receiver notified triggers are available");
                            WorkerScheduler scheduler = triggerService.scheduler;
                            MeasurementService.checkInitialized(scheduler);
                            // The work runs on the scheduler rather than inside onReceive, as an
                            // ActionRunnable with code 24 bound to the service.
                            scheduler.submit(new ActionRunnable(24, triggerService));
                        }
                    } else {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.warnings.log("App receiver called with unknown action");
                    }
                }
                return;
            }
        }
    }
}

// Holds BackgroundTask's decompiled library branches that can't compile: kind 1 is the Alipay SDK's UTDID device-id lookup with its statistics reporter, kinds 2-4 are Firebase Analytics (play-services-measurement) internals; neither library is served and these internal types have no public API to point at.
package app.async;

import android.content.Context;
import android.os.Bundle;

import common.ArgumentChecks;
import app.util.common.BaseInstallHandler;
import app.util.common.ErrorReporter;

import tracking.TrackingConfig;

import measurement.ApiRepository;
import measurement.AppMetadata;
import measurement.ParamsBundle;
import measurement.MeasurementBinder;
import measurement.MeasurementStore;
import measurement.ConsentType;
import measurement.ConsentSettings;

/**
 * BackgroundTask's kind 1 constructor and the kind 1-4 branches of call(), moved here unchanged.
 * Not built (listed in build/excluded.txt).
 */
final class BackgroundTaskLibraryBranches {
    /**
     * The private constructor keeps this class a holder for the nested task type; nothing creates
     * an instance of it.
     */
    private BackgroundTaskLibraryBranches() {
    }

    /**
     * A task whose kind picks the branch that call() runs; first and second are untyped inputs
     * that each branch casts to the types it needs.
     */
    static final class BackgroundTask {
        public final int kind;
        public final Object first;
        public final Object second;

        /**
         * This constructor always sets kind 1: first is the context for the device-id lookup, and
         * second is the tracking config used to report a failed lookup.
         */
        public BackgroundTask(Context first, TrackingConfig second) {
            this.kind = 1;
            this.first = first;
            this.second = second;
        }

        /**
         * Returns the value built by the chosen branch; kind 4 can return null, and any kind
         * outside 1 to 4 throws IllegalArgumentException.
         */
        public final Object call() {
            Object result;
            int kind = this.kind;
            Object second = this.second;
            Object first = this.first;
            // Starts empty so that kind 1 returns "" when the device-id lookup throws.
            String str = "";
            switch (kind) {
                case 1:
                    Context context = (Context) first;
                    try {
                        str = BaseInstallHandler.getDeviceId(context);
                    } catch (Throwable t) {
                        ErrorReporter.report((TrackingConfig) second, "third", "GetUtdidEx", t.getClass().getName());
                    }
                    result = str;
                    break;
                case 2:
                    MeasurementBinder binder = (MeasurementBinder) second;
                    // The repository is initialised before it is read; kind 3 does the same. For
                    // kind 2, the app id from the metadata selects the bundle that is wrapped.
                    binder.repository.ensureInitialized();
                    String bundleAppId = ((AppMetadata) first).appId;
                    Bundle bundle = binder.repository.getBundle(bundleAppId);
                    result = new ParamsBundle(bundle);
                    break;
                case 3:
                    MeasurementBinder serviceBinder = (MeasurementBinder) second;
                    serviceBinder.repository.ensureInitialized();
                    MeasurementStore store = serviceBinder.repository.store;
                    // For kind 3, first is the app id string, and the store is checked before it
                    // loads that app's data.
                    ApiRepository.checkInitialized(store);
                    result = store.loadForApp((String) first);
                    break;
                case 4:
                    ApiRepository apiRepository = (ApiRepository) second;
                    AppMetadata metadata = (AppMetadata) first;
                    String appId = metadata.appId;
                    // For kind 4, an empty app id is rejected before any consent lookup.
                    ArgumentChecks.checkNotEmpty(appId);
                    ConsentSettings settings = apiRepository.getConsentSettings(appId);
                    // Both the stored consent for the app and the metadata's own consent string
                    // must grant analytics storage; if either one denies it, the code logs a debug
                    // line and returns null.
                    if (settings.isGranted(ConsentType.ANALYTICS_STORAGE)
                            && ConsentSettings.parse(100, metadata.consentString).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        return apiRepository.getAppInfo(metadata).getAppInstanceId();
                    }
                    apiRepository.getLogger().debug.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                default:
                    // Every other kind is served by app.async.BackgroundTask.
                    throw new IllegalArgumentException("kind " + kind);
            }
            // Only kinds 1 to 3 reach this line, because kind 4 returns from inside its branch.
            return result;
        }
    }
}

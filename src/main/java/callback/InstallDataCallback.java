/*
 * Turns OpenInstall install data into a share-code bean and, when a code is present, launches a
 * coroutine tied to the activity's lifecycle. The callback stops silently at each stage without
 * launching anything: on an SDK error, empty data, malformed JSON or a blank share code.
 */
package callback;

import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;
import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.share.OpenInstallCoroutine;

/**
 * Install-data listener given to OpenInstall.getInstall by AppInitializer. A payload
 * {"shareCode", "type"} with a share code goes to OpenInstallCoroutine in the activity's
 * lifecycle scope; an error or an empty payload does nothing.
 */
public final class InstallDataCallback implements AppInstallListener {
    public final int kind;
    public final MainActivity activity;

    public InstallDataCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onInstallFinish(AppData appData, Error error) {
        if (error != null || appData == null || TextUtils.isEmpty(appData.getData())) {
            return;
        }
        ResponseBeanOfOpenInstall install;
        try {
            // A Moshi instance is built on every call, and KotlinJsonAdapterFactory lets Moshi
            // fill the Kotlin bean through reflection.
            install = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                    .adapter(ResponseBeanOfOpenInstall.class).fromJson(appData.getData());
        } catch (java.io.IOException e) {
            // Unparseable JSON is treated like missing data.
            return;
        }
        if (install == null || kotlin.text.StringsKt.isBlank(install.getShareCode())) {
            return;
        }
        MainActivity activity = this.activity;
        // The lifecycle scope cancels this coroutine when the activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new OpenInstallCoroutine(activity, install).invoke(continuation));
    }
}

/*
 * Takes the JSON payload delivered by the install SDK's wake-up callback and parses it with Moshi
 * into a ResponseBeanOfOpenInstall. When the parsed bean carries a share code, it launches
 * ShareCodeUploader in MainActivity's lifecycle scope, so the upload is cancelled if the activity
 * is destroyed. Empty, unparsable or code-less payloads end the callback after logging.
 */
package app.share;

import android.text.TextUtils;
import android.util.Log;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class ActivityHolder extends AppWakeUpAdapter {
   public final MainActivity activity;

   public ActivityHolder(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   /**
    * Reads the wake-up payload {"shareCode", "type"} and hands a non-blank share code to
    * ShareCodeUploader in the activity's lifecycle scope.
    */
   @Override
   public void onWakeUp(AppData data) {
      if (data != null && (!TextUtils.isEmpty(data.getData()) || !TextUtils.isEmpty(data.getChannel()))) {
         String jsonString = data.getData();
         Log.i("OpenInstall", "###bindData = " + jsonString);
         // Data that carries only a channel stops here, because only the JSON payload is parsed.
         if (jsonString == null || kotlin.text.StringsKt.isBlank(jsonString)) {
            return;
         }

         ResponseBeanOfOpenInstall responseBeanOfOpenInstall;
         try {
            // A new Moshi instance is built on each wake-up. KotlinJsonAdapterFactory lets Moshi
            // fill the Kotlin bean by reflection; a JsonDataException means the JSON shape does
            // not match the bean.
            responseBeanOfOpenInstall = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                    .adapter(ResponseBeanOfOpenInstall.class).fromJson(jsonString);
         } catch (java.io.IOException | com.squareup.moshi.JsonDataException e) {
            Log.w("OpenInstall", "###bindData parse failed", e);
            return;
         }
         // fromJson returns null when the payload is the JSON literal null, so the null check is
         // needed before the share code is read.
         if (responseBeanOfOpenInstall == null || kotlin.text.StringsKt.isBlank(responseBeanOfOpenInstall.getShareCode())) {
            return;
         }

         // The activity is copied into a local so the coroutine lambda captures it directly.
         MainActivity activity = this.activity;
         kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                 (scope, continuation) -> new ShareCodeUploader(activity, responseBeanOfOpenInstall).invoke(continuation));
      }
   }
}

package activity;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function3;

/**
 * Starts an activity and routes its result back to the given listener.
 */
public interface ActivityLauncher {
   void startForResult(Intent intent, Function3 listener);

   // supplied by the hosting fragment
   Activity getActivity();
}

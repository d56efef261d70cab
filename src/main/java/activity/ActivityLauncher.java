/*
 * Contract for starting an activity whose result is delivered to a ResultListener.
 */
package activity;

import android.app.Activity;
import android.content.Intent;

import result.ResultListener;

public interface ActivityLauncher {
   void startForResult(Intent intent, ResultListener listener);

   // supplied by the hosting fragment
   Activity getActivity();
}

/*
 * Waits 100 ms without blocking the thread, then starts the main activity from the splash screen.
 */
package app.share

import com.mellavo.camerastudy.SplashActivity
import kotlinx.coroutines.delay

class SplashDelayCoroutine(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        delay(100)
        SplashActivity.startMainActivity(activity)
    }
}

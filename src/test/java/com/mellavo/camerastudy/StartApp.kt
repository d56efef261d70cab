package com.mellavo.camerastudy

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the app from its launcher activity under Robolectric the way Android
 * does, with the backend stand-in running, follows each activity it starts, prints what each screen shows and saves a PNG of it under
 * target/screens/. Not a test: surefire runs it only when named (mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Screens.startBackend()
        try {
            run()
        } finally {
            backend.Backend.stop()
        }
    }

    private fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var n = 1
        while (intent != null && n < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            Screens.idle(500)
            Screens.show(activity, "${n++}-${cls.simpleName}")
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}

/*
 * Checks the launch path under Robolectric. SplashActivity must start MainActivity and finish, and
 * MainActivity built from that intent must show the home fragment inside fragment_container. The
 * second test recreates MainActivity, as turning the device does, and requires exactly one visible
 * CameraCropFragment afterwards, so restored fragments must not be added twice.
 */
package com.mellavo.camerastudy

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashLeadsToMainActivityWithCameraHome() {
        // Robolectric creates the application from the manifest, so this checks that MyApplication
        // is the declared application class.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is MyApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screens.idle(200)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Screens.idle(500)
        val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME")!!
        assertTrue(home.isVisible)
        // The parent of home's view has the id fragment_container, showing the fragment was added
        // to that container.
        assertEquals(R.id.fragment_container, (home.requireView().parent as android.view.View).id)
    }

    @Test
    fun turningTheDeviceKeepsOneHomeTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screens.idle(200)
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        Screens.idle(500)
        // Recreating reruns MainActivity's setup while restoring the fragments that were already
        // added.
        controller.recreate()
        Screens.idle(500)
        val homes = controller.get().supportFragmentManager.fragments.filterIsInstance<app.chat2.CameraCropFragment>()
        assertEquals(1, homes.size)
        assertTrue(homes.single().isVisible)
    }
}

/*
 * Runs the callback on a click only when the active network has a Wi-Fi, cellular or Ethernet
 * transport, and shows a toast otherwise. Clicks that come within one second of the last accepted
 * click are ignored.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View
import app.settings.ToastHelper
import com.mellavo.camerastudy.R

class NetworkClickListener(
    private val context: Context,
    private val callback: () -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L
    private val debounceMillis = 1000L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < debounceMillis) return
        // This is set before the network check, so a click that only shows the toast still blocks
        // clicks for the next second.
        lastClickTime = now

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = network?.let { cm.getNetworkCapabilities(it) }

        // Capabilities are null when there is no active network, and that counts as offline. Only
        // the transport type is checked here.
        val hasNet =
            caps?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

        if (hasNet) {
            callback()
        } else {
            ToastHelper.showToast(context, context.getString(R.string.network_no))
        }
    }
}

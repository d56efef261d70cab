package app.util

import android.content.Context

/** A device whose smallest screen side is at least 600 dp counts as a tablet. */
fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

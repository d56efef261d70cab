package app.share

import androidx.compose.runtime.Composable

/**
 * Content of the splash screen (SplashActivity, through ResourceHolder.DEFAULT_STYLE). What it
 * shows is not known from the app; it draws nothing of its own.
 */
@Composable
fun SplashContent() {
}

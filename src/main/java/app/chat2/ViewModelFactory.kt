package app.chat2

import androidx.lifecycle.ViewModelProvider

/**
 * Factory of ImageInputFragment's (unused) view model provider. It creates no view model of its
 * own, so ViewModelProvider.Factory's defaults apply.
 */
class ViewModelFactory(val repo: LogonSubmitRepoImpl) : ViewModelProvider.Factory

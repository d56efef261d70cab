package app.chat2

import app.util.common.BuildersKt

suspend fun SubscriptionFragment.sync() {
    // The work runs through runInLifecycle, tied to this fragment's lifecycle.
    BuildersKt.runInLifecycle(this, StartPipelineLambda(this))
}

package app.chat2

import app.request.ActionDispatcher
import app.response.handlers.ResponseDispatcher

class BillingStatusJob(private val owner: PurchaseController) {
    suspend fun run() {
        val flow = (owner.viewModel.value as ActionDispatcher).events()
        // Every event from the dispatcher's flow goes to this ResponseDispatcher, in order.
        val billingTrigger = ResponseDispatcher(9, owner)
        // The flow never completes; collection only ends through cancellation.
        flow.collect(billingTrigger)
    }
}

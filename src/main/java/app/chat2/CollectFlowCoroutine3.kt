/*
 * Declares a suspending collectFlow extension on ChatViewModel whose run block has no statements.
 */
package app.chat2

suspend fun ChatViewModel.collectFlow() {
    run {
    }
}

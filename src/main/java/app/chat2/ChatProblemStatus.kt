package app.chat2

import app.chat.UserRepositoryHolder

/**
 * Called by AiChatFragment for the problem status (1 photo, 2 answer shown, 4 practice). The
 * message table has no status column, so nothing is stored.
 */
suspend fun UserRepositoryHolder.updateProblemStatus(problemId: Long, status: Int) {
}

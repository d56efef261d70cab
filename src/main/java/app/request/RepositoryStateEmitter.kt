package app.request

/**
 * 向仓库输出 RetryPolicy 动作
 */
internal class RepositoryStateEmitter(
    private val repository: ApiRepository
) {

    /**
     * 输出 RetryPolicy
     */
    suspend fun emitState() {
        // This is sent with no arguments; this class holds nothing but the repository.
        repository.emitAction(RetryPolicy.first)
    }
}

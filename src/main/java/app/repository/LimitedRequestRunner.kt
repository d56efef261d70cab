/*
 * Runs each request under a semaphore permit and calls the blocking load inside runInterruptible,
 * so cancelling the coroutine interrupts the waiting thread.
 */
package app.repository

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import request.RequestSource

class LimitedRequestRunner(private val service: ApiService, private val source: RequestSource, private val semaphore: Semaphore, private val retryPolicy: RetryPolicy) : RequestRunner {

    override suspend fun doRequest(): AIMessageDao {
        // 用信号量限制并发请求数，请求在可中断的阻塞块中执行
        semaphore.withPermit {
            return runInterruptible {
                // A result of any other type makes this cast throw ClassCastException, and
                // withPermit still releases the permit.
                BasicDataSourceProvider(service, source, retryPolicy, ::RegularDragView).load() as AIMessageDao
            }
        }
    }
}

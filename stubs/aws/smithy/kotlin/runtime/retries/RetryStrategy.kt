// Stand-in for the runtime library's retry strategy and policy types (see README: stubs/).
package aws.smithy.kotlin.runtime.retries

import kotlinx.coroutines.delay

fun interface RetryPolicy {
    fun isRetryable(ex: Throwable): Boolean
}

/**
 * Makes up to maxAttempts attempts, waiting backoffMillis, then twice as long, and so on, after
 * each failure that the policy calls retryable.
 */
class RetryStrategy(private val maxAttempts: Int = 3, private val backoffMillis: Long = 50) {
    suspend fun <T> retry(policy: RetryPolicy, block: suspend () -> T): T {
        repeat(maxAttempts - 1) { attempt ->
            try {
                return block()
            } catch (ex: Exception) {
                if (!policy.isRetryable(ex)) throw ex
            }
            // No jitter here, unlike the library's exponential backoff.
            delay(backoffMillis shl attempt)
        }
        return block()
    }
}

// Stand-in for the runtime library's retry middleware (see README: stubs/).
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy

/**
 * Runs the features installed after it, the send and the deserialization once per attempt.
 */
class RetryFeature(private val config: Config) : Feature {
    class Config {
        lateinit var strategy: RetryStrategy
        lateinit var policy: RetryPolicy
    }

    companion object : FeatureFactory<Config, RetryFeature>(::Config, ::RetryFeature)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O =
        config.strategy.retry(config.policy) { next(request) }
}

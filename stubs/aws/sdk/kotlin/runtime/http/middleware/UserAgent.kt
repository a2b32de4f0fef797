// Stand-in for the runtime library's user agent middleware (see README: stubs/).
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class UserAgent(private val config: Config) : Feature {
    class Config {
        lateinit var metadata: AwsUserAgentMetadata
    }

    companion object : FeatureFactory<Config, UserAgent>(::Config, ::UserAgent)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O {
        request.headers["User-Agent"] = config.metadata.userAgent
        /**
         * This stub sends one string in both headers, whereas the library gives User-Agent a
         * shorter form.
         */
        request.headers["x-amz-user-agent"] = config.metadata.userAgent
        return next(request)
    }
}

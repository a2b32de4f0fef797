// Stand-in for the runtime library's endpoint middleware (see README: stubs/).
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.client.AwsClientOption
import aws.sdk.kotlin.runtime.endpoint.EndpointResolver
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class ResolveAwsEndpoint(private val config: Config) : Feature {
    class Config {
        lateinit var serviceId: String
        lateinit var resolver: EndpointResolver
    }

    companion object : FeatureFactory<Config, ResolveAwsEndpoint>(::Config, ::ResolveAwsEndpoint)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O {
        val endpoint = config.resolver.resolve(config.serviceId, context.getValue(AwsClientOption.Region))
        request.url.scheme = endpoint.protocol
        request.url.host = endpoint.hostname
        request.url.port = endpoint.port
        return next(request)
    }
}

package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.EnvironmentCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.runtime.endpoint.EndpointResolver
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest
import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.smithy.kotlin.runtime.retries.RetryStrategy

/**
 * Client for AWS Resource Access Manager (RAM). Build one with RamClient { region = "..." }.
 */
public interface RamClient {
    public val config: Config

    /**
     * Lists the permissions that are associated with a resource share.
     */
    public suspend fun listResourceSharePermissions(input: ListResourceSharePermissionsRequest): ListResourceSharePermissionsResponse

    /**
     * Lists the shareable resource types supported by the service.
     */
    public suspend fun listResourceTypes(input: ListResourceTypesRequest): ListResourceTypesResponse

    public companion object {
        /**
         * The block fills a new Builder, so RamClient { ... } reads like a constructor; build
         * throws if region was never set.
         */
        public operator fun invoke(block: Config.Builder.() -> kotlin.Unit): RamClient = DefaultRamClient(Config.Builder().apply(block).build())
    }

    /**
     * The constructor is private and Builder.build is internal, so outside this module a Config
     * only comes from RamClient { ... }.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * The region whose endpoint is called and in whose name requests are signed.
         */
        public val region: String = requireNotNull(builder.region) { "region is required" }
        /**
         * Unless the builder overrides them, these are AwsEndpointResolver, a default
         * RetryStrategy and environment credentials.
         */
        public val endpointResolver: EndpointResolver = builder.endpointResolver
        public val retryStrategy: RetryStrategy = builder.retryStrategy
        public val credentialsProvider: CredentialsProvider = builder.credentialsProvider

        public class Builder {
            /**
             * Left null, building the Config fails with IllegalArgumentException "region is
             * required".
             */
            public var region: String? = null
            public var endpointResolver: EndpointResolver = AwsEndpointResolver
            public var retryStrategy: RetryStrategy = RetryStrategy()
            public var credentialsProvider: CredentialsProvider = EnvironmentCredentialsProvider()

            internal fun build(): Config = Config(this)
        }
    }
}

/*
 * Implements the RAM client by turning each call into a one-off HTTP operation. Each method pairs
 * a request serializer with a response deserializer and registers middleware from the shared
 * config. It then round-trips the input over the single engine the client holds. A new execution
 * context carrying the configured region is made for every call, so no per-request state is
 * carried from one call to the next.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.client.AwsClientOption
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest
import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.sdk.kotlin.services.ram.transform.ListResourceSharePermissionsOperationDeserializer
import aws.sdk.kotlin.services.ram.transform.ListResourceSharePermissionsOperationSerializer
import aws.sdk.kotlin.services.ram.transform.ListResourceTypesOperationDeserializer
import aws.sdk.kotlin.services.ram.transform.ListResourceTypesOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

internal class DefaultRamClient(override val config: RamClient.Config) : RamClient {
    /**
     * One engine per client, reused by every operation this client sends.
     */
    private val engine = HttpClientEngine()

    override suspend fun listResourceSharePermissions(input: ListResourceSharePermissionsRequest): ListResourceSharePermissionsResponse {
        val op = SdkHttpOperation(ListResourceSharePermissionsOperationSerializer(), ListResourceSharePermissionsOperationDeserializer(), newContext())
        registerListResourceSharePermissionsMiddleware(config, op)
        return op.roundTrip(engine, input)
    }

    override suspend fun listResourceTypes(input: ListResourceTypesRequest): ListResourceTypesResponse {
        val op = SdkHttpOperation(ListResourceTypesOperationSerializer(), ListResourceTypesOperationDeserializer(), newContext())
        registerListResourceTypesMiddleware(config, op)
        return op.roundTrip(engine, input)
    }

    /**
     * The region is never null here, because the Config constructor rejects a missing region.
     */
    private fun newContext() = ExecutionContext().apply { set(AwsClientOption.Region, config.region) }
}

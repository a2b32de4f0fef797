/*
 * Turns a ListResourceSharePermissionsRequest into an HTTP POST to /listresourcesharepermissions
 * with a JSON body. serialize sets the method and path, then calls
 * serializeListResourceSharePermissionsOperationBody, which writes the request's non-null fields
 * through field descriptors and returns the encoded bytes. No state is kept between calls, and the
 * descriptors are rebuilt on every call.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class ListResourceSharePermissionsOperationSerializer : HttpSerialize<ListResourceSharePermissionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListResourceSharePermissionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/listresourcesharepermissions"
        }
        // The whole body is encoded to a byte array before it is attached, so the payload is held
        // in memory rather than streamed.
        val payload = serializeListResourceSharePermissionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeListResourceSharePermissionsOperationBody(context: ExecutionContext, input: ListResourceSharePermissionsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with its serial kind, and the object descriptor groups the
    // three of them for serializeStruct.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped, so a request with only nextToken set yields an object
        // holding just the nextToken key, and an all-null request yields an empty object.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceShareArn?.let { field(RESOURCESHAREARN_DESCRIPTOR, it) }
    }
    // This is read only after serializeStruct returns, once the object has been closed.
    return serializer.toByteArray()
}

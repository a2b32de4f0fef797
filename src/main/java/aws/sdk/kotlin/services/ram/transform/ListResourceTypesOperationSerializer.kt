/*
 * Builds the HTTP request for ListResourceTypes as a POST to a fixed path with a JSON body.
 * serialize gets the body bytes from serializeListResourceTypesOperationBody, wraps them as the
 * request content and sets a JSON content type unless one is already present.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest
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

internal class ListResourceTypesOperationSerializer : HttpSerialize<ListResourceTypesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListResourceTypesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/listresourcetypes"
        }

        val payload = serializeListResourceTypesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing keeps any Content-Type already on the builder and adds application/json only
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Null request members are left out of the JSON entirely.
 */
internal fun serializeListResourceTypesOperationBody(context: ExecutionContext, input: ListResourceTypesRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors tie request members to their JSON key names, and maxResults is written as an
    // integer.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are written in the order of these calls, maxResults first and then nextToken.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The bytes come from the serializer after serializeStruct has closed the object.
    return serializer.toByteArray()
}

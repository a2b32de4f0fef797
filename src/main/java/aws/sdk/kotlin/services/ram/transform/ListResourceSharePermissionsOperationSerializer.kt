package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class ListResourceSharePermissionsOperationSerializer : HttpSerialize<ListResourceSharePermissionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListResourceSharePermissionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/listresourcesharepermissions"
        }
        val payload = serializeListResourceSharePermissionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // ByteArrayContent is never HttpBody.Empty, so this check always passes and the header is
        // always applied.
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set by earlier code unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

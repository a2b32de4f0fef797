package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Null request members are left out of the JSON entirely, so an all-null request serializes to an
 * empty object.
 */
internal fun serializeListResourceSharePermissionsOperationBody(context: ExecutionContext, input: ListResourceSharePermissionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCESHAREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceShareArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCESHAREARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null maxResults is omitted rather than written as zero, leaving the page size to the
        // service default.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        // Passing back the nextToken from a previous response requests the following page; null
        // asks for the first page.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceShareArn?.let { field(RESOURCESHAREARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

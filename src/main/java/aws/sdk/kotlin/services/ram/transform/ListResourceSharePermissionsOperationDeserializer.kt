/*
 * Converts the HTTP response of the list-permissions call into either a response object or a
 * thrown exception. A non-success status takes the error path, which reads the body, resolves the
 * error code and throws the matching modeled exception with metadata attached. A success body is
 * parsed field by field into a builder, and fields missing from the JSON stay null in the result.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListResourceSharePermissionsOperationDeserializer : HttpDeserialize<ListResourceSharePermissionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListResourceSharePermissionsResponse {
        // The error function returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwListResourceSharePermissionsError(context, response)

        val builder = ListResourceSharePermissionsResponse.Builder()

        // With no body, the result has a null nextToken and null permissions rather than empty
        // values.
        response.body.readAll()?.let { deserializeListResourceSharePermissionsOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwListResourceSharePermissionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is consumed here, so the per-code deserializers are handed wrappedResponse, built
    // from payload, instead of the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error becomes a plain RamException, with the parse
        // failure as its cause and null error details.
        throw RamException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedResponse, null) }
    }
    // Codes are matched exactly. For example, "MalformedArnException" yields that type with the
    // body's message, while an unlisted code yields a base RamException carrying the message from
    // the error details.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "MalformedArnException" -> MalformedArnExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnknownResourceException" -> UnknownResourceExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "OperationNotPermittedException" -> OperationNotPermittedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RamException(errorDetails.message)
    }
    // Metadata is attached on every branch, the fallback included, before the exception is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListResourceSharePermissionsOperationBody(builder: ListResourceSharePermissionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("permissions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PERMISSIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A fresh list is built each time the field appears, so a repeated permissions
                // field replaces the earlier list.
                PERMISSIONS_DESCRIPTOR.index -> builder.permissions = buildList {
                    deserializer.deserializeList(PERMISSIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // For example, elements [A, null, B] produce the two-item list [A, B].
                            val col0 = if (nextHasValue()) {
                                deserializeResourceSharePermissionSummaryDocument(deserializer)
                            } else {
                                // null entries are consumed and left out of the list
                                deserializeNull()
                                continue
                            }

                            add(element = col0)
                        }
                    }
                }
                // null marks the end of the object. Unknown fields are skipped, so extra members
                // in the JSON do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

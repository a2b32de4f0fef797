/*
 * Turns a ListResourceTypes HTTP response into a ListResourceTypesResponse, or throws a RAM
 * exception. On a successful status the body bytes are read once and handed to
 * deserializeListResourceTypesOperationBody, which fills a response builder key by key before it
 * is built. On any other status, throwListResourceTypesError reads the restJson1 error payload,
 * picks an exception type from the error code, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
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

internal class ListResourceTypesOperationDeserializer : HttpDeserialize<ListResourceTypesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListResourceTypesResponse {
        // Control leaves here by exception on a non-success status, because
        // throwListResourceTypesError returns Nothing, so the builder below only ever sees
        // successful responses.
        if (!response.status.isSuccess()) throwListResourceTypesError(context, response)

        val builder = ListResourceTypesResponse.Builder()

        // A null body skips parsing, and the response is built with every field left at its
        // builder default.
        response.body.readAll()?.let { deserializeListResourceTypesOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwListResourceTypesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream has already been read, so the bytes are re-wrapped here so that the
    // per-error deserializers below can read the payload again.
    val wrappedResponse = response.withPayload(payload)

    // If the error envelope cannot be parsed, a generic RamException is thrown with the parse
    // failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RamException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Each of the four known codes maps to its modeled exception, and any other code falls back to
    // a plain RamException that carries the parsed message.
    val err = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerInternalException" -> ServerInternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RamException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen before it is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)

    throw err
}

internal fun deserializeListResourceTypesOperationBody(builder: ListResourceTypesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor gets an index when it is added to OBJ_DESCRIPTOR, and findNextFieldIndex
    // returns that index when a JSON key matches the serial name.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCETYPES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are matched by name, so their order in the JSON does not matter; unknown keys
            // are skipped, and null marks the end of the object.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RESOURCETYPES_DESCRIPTOR.index -> builder.resourceTypes =
                    deserializer.deserializeList(RESOURCETYPES_DESCRIPTOR) {
                        val col0 = mutableListOf<ServiceNameAndResourceType>()
                        while (hasNextElement()) {
                            // JSON null entries in the list are consumed and dropped, so the array
                            // [a, null, b] yields a two-element list.
                            if (nextHasValue()) {
                                col0.add(deserializeServiceNameAndResourceTypeDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

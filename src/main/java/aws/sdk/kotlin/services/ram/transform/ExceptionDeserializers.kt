/*
 * Turns JSON error bodies into the service's modeled exceptions. One generic reader pulls out the
 * message field and passes it to a factory lambda. Each named deserializer delegates to that
 * reader with a lambda that builds its own exception type. Callers choose which deserializer to
 * run from the error code they have already read from the response.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.InvalidNextTokenException
import aws.sdk.kotlin.services.ram.model.InvalidParameterException
import aws.sdk.kotlin.services.ram.model.MalformedArnException
import aws.sdk.kotlin.services.ram.model.OperationNotPermittedException
import aws.sdk.kotlin.services.ram.model.ServerInternalException
import aws.sdk.kotlin.services.ram.model.ServiceUnavailableException
import aws.sdk.kotlin.services.ram.model.UnknownResourceException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the message member of a JSON error body; every modeled error of this service carries only
 * its message.
 */
internal class ErrorMessageDeserializer<T>(private val build: (String?) -> T) : HttpDeserialize<T> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T {
        var message: String? = null
        // An absent body still yields the exception, only with a null message.
        val payload = response.body.readAll() ?: return build(message)
        val deserializer = JsonDeserializer(payload)
        // The descriptors are rebuilt on each call. Registering MESSAGE_DESCRIPTOR in
        // OBJ_DESCRIPTOR is what gives it the index matched in the loop below.
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(MESSAGE_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // findNextFieldIndex returns null at the end of the object. Any field other than
                // message is skipped, and if message appears twice the later value wins.
                when (findNextFieldIndex()) {
                    MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        return build(message)
    }
}

/**
 * Kotlin class delegation forwards deserialize to an ErrorMessageDeserializer whose lambda wraps
 * the message in this exception type. The six classes below follow the same pattern.
 */
internal class InvalidNextTokenExceptionDeserializer : HttpDeserialize<InvalidNextTokenException> by ErrorMessageDeserializer({ InvalidNextTokenException { message = it } })

internal class InvalidParameterExceptionDeserializer : HttpDeserialize<InvalidParameterException> by ErrorMessageDeserializer({ InvalidParameterException { message = it } })

internal class MalformedArnExceptionDeserializer : HttpDeserialize<MalformedArnException> by ErrorMessageDeserializer({ MalformedArnException { message = it } })

internal class OperationNotPermittedExceptionDeserializer : HttpDeserialize<OperationNotPermittedException> by ErrorMessageDeserializer({ OperationNotPermittedException { message = it } })

internal class ServerInternalExceptionDeserializer : HttpDeserialize<ServerInternalException> by ErrorMessageDeserializer({ ServerInternalException { message = it } })

internal class ServiceUnavailableExceptionDeserializer : HttpDeserialize<ServiceUnavailableException> by ErrorMessageDeserializer({ ServiceUnavailableException { message = it } })

internal class UnknownResourceExceptionDeserializer : HttpDeserialize<UnknownResourceException> by ErrorMessageDeserializer({ UnknownResourceException { message = it } })

/*
 * Defines a server-side RAM error that carries only an optional message. Like the model classes,
 * it is built through a builder block. The constructor is private, so instances come only from the
 * companion invoke.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The service is not available.
 */
public class ServiceUnavailableException private constructor(builder: Builder) : RamException() {

    override val message: String? = builder.message

    init {
        // Tags the error as the service's fault in its metadata, unlike the client-side RAM
        // errors.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ServiceUnavailableException = Builder()
            .apply(block)
            .build()
    }

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ServiceUnavailableException = aws.sdk.kotlin.services.ram.model.ServiceUnavailableException(this)
    }
}

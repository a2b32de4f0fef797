/*
 * Defines a client-side RAM error that carries only an optional message. Like the model classes,
 * it is built through a builder block. The constructor is private, so instances come only from the
 * companion invoke.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The requested operation is not permitted.
 */
public class OperationNotPermittedException private constructor(builder: Builder) : RamException() {

    override val message: String? = builder.message

    init {
        // Tags the error as the caller's fault in its metadata, which separates it from
        // server-side errors.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.OperationNotPermittedException = Builder()
            .apply(block)
            .build()
    }

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.OperationNotPermittedException = aws.sdk.kotlin.services.ram.model.OperationNotPermittedException(this)
    }
}

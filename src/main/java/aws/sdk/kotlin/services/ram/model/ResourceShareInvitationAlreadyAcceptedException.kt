/*
 * Builds a client-side error for an invitation that was already accepted. Callers fill a Builder
 * through the companion invoke, and build() passes it to the private constructor, which reads
 * message and tags the error metadata as a client error. copy() starts a new Builder from an
 * existing instance, applies the changes and builds a new exception, so the original keeps its
 * message. Equality and hashing use the class and message alone, and toString prints only the
 * message.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The invitation was already accepted.
 */
public class ResourceShareInvitationAlreadyAcceptedException private constructor(builder: Builder) : RamException() {

    override val message: String? = builder.message

    init {
        // Runs on every construction, so each instance, copies included, reports ErrorType.Client.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyAcceptedException = Builder()
            .apply(block)
            .build()
    }

    override fun toString(): String = buildString {
        append("ResourceShareInvitationAlreadyAcceptedException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, in line with equals, which treats two null messages as
        // equal.
        return message?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceShareInvitationAlreadyAcceptedException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyAcceptedException = Builder(this).apply(block).build()

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyAcceptedException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyAcceptedException = aws.sdk.kotlin.services.ram.model.ResourceShareInvitationAlreadyAcceptedException(this)
    }
}

package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes an invitation to join a resource share.
 */
public class ResourceShareInvitation private constructor(builder: Builder) {
    /**
     * The date and time when the invitation was sent.
     */
    val invitationTimestamp: Instant? = builder.invitationTimestamp
    /**
     * The account ID of the AWS account that received the invitation to share the
     * resources for the resource share.
     */
    val receiverAccountId: String? = builder.receiverAccountId
    /**
     * The ARN identifying the principal that was invited.
     */
    val receiverArn: String? = builder.receiverArn
    /**
     * The Amazon Resource Name (ARN) of the resource share.
     */
    val resourceShareArn: String? = builder.resourceShareArn
    /**
     * Provides details about the resource share.
     */
    @Deprecated("No longer recommended for use. See AWS API documentation for more details.")
    val resourceShareAssociations: List<ResourceShareAssociation>? = builder.resourceShareAssociations
    /**
     * The Amazon Resource Name (ARN) of the invitation.
     */
    val resourceShareInvitationArn: String? = builder.resourceShareInvitationArn
    /**
     * The name of the resource share that was shared in the invitation.
     */
    val resourceShareName: String? = builder.resourceShareName
    /**
     * The account ID of the AWS account that sent the invitation to share its resources.
     */
    val senderAccountId: String? = builder.senderAccountId
    /**
     * The current status of the invitation.
     */
    val status: ResourceShareInvitationStatus? = builder.status

    /**
     * Allows ResourceShareInvitation { ... }: the block configures a fresh Builder, then build()
     * copies its fields into a new instance.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ResourceShareInvitation = Builder()
            .apply(block)
            .build()
    }

    /**
     * Fields print in declaration order, unset ones as "null"; every entry but the last ends with
     * a comma.
     */
    override fun toString(): String = buildString {
        append("ResourceShareInvitation(")
        append("invitationTimestamp=$invitationTimestamp,")
        append("receiverAccountId=$receiverAccountId,")
        append("receiverArn=$receiverArn,")
        append("resourceShareArn=$resourceShareArn,")
        append("resourceShareAssociations=$resourceShareAssociations,")
        append("resourceShareInvitationArn=$resourceShareInvitationArn,")
        append("resourceShareName=$resourceShareName,")
        append("senderAccountId=$senderAccountId,")
        append("status=$status)")
    }

    /**
     * Combines the same fields equals compares, with null counting as 0, so equal instances hash
     * equal; a field added to one must be added to the other. Example: with only receiverAccountId
     * set (hash h), result is h * 31^7, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = invitationTimestamp?.hashCode() ?: 0
        result = 31 * result + (receiverAccountId?.hashCode() ?: 0)
        result = 31 * result + (receiverArn?.hashCode() ?: 0)
        result = 31 * result + (resourceShareArn?.hashCode() ?: 0)
        result = 31 * result + (resourceShareAssociations?.hashCode() ?: 0)
        result = 31 * result + (resourceShareInvitationArn?.hashCode() ?: 0)
        result = 31 * result + (resourceShareName?.hashCode() ?: 0)
        result = 31 * result + (senderAccountId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match rather than an is-check, so an instance of another class never
        // compares equal even with matching fields.
        if (other == null || this::class != other::class) return false

        other as ResourceShareInvitation

        if (invitationTimestamp != other.invitationTimestamp) return false
        if (receiverAccountId != other.receiverAccountId) return false
        if (receiverArn != other.receiverArn) return false
        if (resourceShareArn != other.resourceShareArn) return false
        // List equality compares elements pairwise in order, so the same associations in a
        // different order are not equal.
        if (resourceShareAssociations != other.resourceShareAssociations) return false
        if (resourceShareInvitationArn != other.resourceShareInvitationArn) return false
        if (resourceShareName != other.resourceShareName) return false
        if (senderAccountId != other.senderAccountId) return false
        if (status != other.status) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so only fields assigned in block change;
     * this instance is not modified. The associations list reference is passed along, not
     * duplicated.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.ram.model.ResourceShareInvitation = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The date and time when the invitation was sent.
         */
        public var invitationTimestamp: Instant? = null
        /**
         * The account ID of the AWS account that received the invitation to share the
         * resources for the resource share.
         */
        public var receiverAccountId: String? = null
        /**
         * The ARN identifying the principal that was invited.
         */
        public var receiverArn: String? = null
        /**
         * The Amazon Resource Name (ARN) of the resource share.
         */
        public var resourceShareArn: String? = null
        /**
         * Provides details about the resource share.
         */
        @Deprecated("No longer recommended for use. See AWS API documentation for more details.")
        public var resourceShareAssociations: List<ResourceShareAssociation>? = null
        /**
         * The Amazon Resource Name (ARN) of the invitation.
         */
        public var resourceShareInvitationArn: String? = null
        /**
         * The name of the resource share that was shared in the invitation.
         */
        public var resourceShareName: String? = null
        /**
         * The account ID of the AWS account that sent the invitation to share its resources.
         */
        public var senderAccountId: String? = null
        /**
         * The current status of the invitation.
         */
        public var status: ResourceShareInvitationStatus? = null

        // Every field starts null; build() never requires any of them to be set.
        public constructor()

        // Must stay reachable from the public inline copy, which calls it from callers' code.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ram.model.ResourceShareInvitation) : this() {
            this.invitationTimestamp = x.invitationTimestamp
            this.receiverAccountId = x.receiverAccountId
            this.receiverArn = x.receiverArn
            this.resourceShareArn = x.resourceShareArn
            this.resourceShareAssociations = x.resourceShareAssociations
            this.resourceShareInvitationArn = x.resourceShareInvitationArn
            this.resourceShareName = x.resourceShareName
            this.senderAccountId = x.senderAccountId
            this.status = x.status
        }

        // Reachable from the public inline invoke and copy; the class constructor itself stays
        // private.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ResourceShareInvitation = aws.sdk.kotlin.services.ram.model.ResourceShareInvitation(this)
    }
}

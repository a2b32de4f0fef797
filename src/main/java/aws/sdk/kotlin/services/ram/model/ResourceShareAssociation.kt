package aws.sdk.kotlin.services.ram.model

/**
 * Describes an association with a resource share.
 */
public class ResourceShareAssociation private constructor(builder: Builder) {
    /**
     * The associated entity: a resource ARN, an account ID, or an organization or organizational unit ARN.
     */
    val associatedEntity: String? = builder.associatedEntity
    /**
     * The Amazon Resource Name (ARN) of the resource share.
     */
    val resourceShareArn: String? = builder.resourceShareArn

    /**
     * Both fields are optional and either may stay null after building.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ResourceShareAssociation = Builder()
            .apply(block)
            .build()
    }

    /**
     * No toString override exists here, so printing an instance shows the default object form
     * rather than its fields.
     */
    public class Builder {
        public var associatedEntity: String? = null
        public var resourceShareArn: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ResourceShareAssociation = aws.sdk.kotlin.services.ram.model.ResourceShareAssociation(this)
    }
}

package aws.sdk.kotlin.services.ram.model

/**
 * Information about a permission that is associated with a resource share.
 */
public class ResourceSharePermissionSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the permission.
     */
    val arn: String? = builder.arn
    /**
     * The name of the permission.
     */
    val name: String? = builder.name
    /**
     * The type of resource to which the permission applies.
     */
    val resourceType: String? = builder.resourceType
    /**
     * The current status of the permission.
     */
    val status: String? = builder.status
    /**
     * The version of the permission.
     */
    val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary = Builder()
            .apply(block)
            .build()
    }

    /**
     * Every field is printed, with unset ones shown as null; a summary with only name "x" set
     * prints
     * "ResourceSharePermissionSummary(arn=null,name=x,resourceType=null,status=null,version=null)".
     */
    override fun toString(): String = buildString {
        append("ResourceSharePermissionSummary(")
        append("arn=$arn,")
        append("name=$name,")
        append("resourceType=$resourceType,")
        append("status=$status,")
        append("version=$version)")
    }

    public class Builder {
        public var arn: String? = null
        public var name: String? = null
        public var resourceType: String? = null
        /**
         * status and version are plain strings, so any value the service sends is kept unchecked.
         */
        public var status: String? = null
        public var version: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary = aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary(this)
    }
}

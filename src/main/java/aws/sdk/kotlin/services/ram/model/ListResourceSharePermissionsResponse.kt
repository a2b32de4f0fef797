package aws.sdk.kotlin.services.ram.model

/**
 * Instances come only from Builder; deserialization fills the builder and then builds once.
 */
public class ListResourceSharePermissionsResponse private constructor(builder: Builder) {
    /**
     * The token for the next page, or null on the last page.
     */
    val nextToken: String? = builder.nextToken
    /**
     * The permissions associated with the resource share.
     */
    val permissions: List<ResourceSharePermissionSummary>? = builder.permissions

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse = Builder()
            .apply(block)
            .build()
    }

    public class Builder {
        public var nextToken: String? = null
        /**
         * Null when the response had no permissions field; an empty JSON array gives an empty list
         * instead.
         */
        public var permissions: List<ResourceSharePermissionSummary>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse = aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse(this)
    }
}

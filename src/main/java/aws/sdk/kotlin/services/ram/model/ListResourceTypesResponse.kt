package aws.sdk.kotlin.services.ram.model

/**
 * Instances come only from Builder; a null nextToken marks the last page.
 */
public class ListResourceTypesResponse private constructor(builder: Builder) {
    /**
     * The token for the next page, or null on the last page.
     */
    val nextToken: String? = builder.nextToken
    /**
     * The shareable resource types supported by the service.
     */
    val resourceTypes: List<ServiceNameAndResourceType>? = builder.resourceTypes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse = Builder()
            .apply(block)
            .build()
    }

    public class Builder {
        public var nextToken: String? = null
        /**
         * Null when the response had no resourceTypes field, which differs from an empty list.
         */
        public var resourceTypes: List<ServiceNameAndResourceType>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse = aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse(this)
    }
}

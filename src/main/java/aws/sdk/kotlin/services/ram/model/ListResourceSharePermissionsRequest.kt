package aws.sdk.kotlin.services.ram.model

/**
 * The constructor is private, so requests are built only through the companion invoke; any field
 * the block leaves unset stays null.
 */
public class ListResourceSharePermissionsRequest private constructor(builder: Builder) {
    /**
     * The maximum number of results to return in one page.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The token returned by the previous page, to ask for the next one.
     */
    val nextToken: String? = builder.nextToken
    /**
     * The Amazon Resource Name (ARN) of the resource share.
     */
    val resourceShareArn: String? = builder.resourceShareArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest = Builder()
            .apply(block)
            .build()
    }

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        /**
         * Nothing in this class requires resourceShareArn, so a request without it can still be
         * built.
         */
        public var resourceShareArn: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest = aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest(this)
    }
}

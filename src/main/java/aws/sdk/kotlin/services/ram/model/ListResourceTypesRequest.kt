package aws.sdk.kotlin.services.ram.model

/**
 * The constructor is private, so requests are built only through the companion invoke; unset
 * fields stay null.
 */
public class ListResourceTypesRequest private constructor(builder: Builder) {
    /**
     * The maximum number of results to return in one page.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The token returned by the previous page, to ask for the next one.
     */
    val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest = Builder()
            .apply(block)
            .build()
    }

    public class Builder {
        public var maxResults: Int? = null
        /**
         * Null on the first request; afterwards it takes the previous page's nextToken.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest = aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest(this)
    }
}

package aws.sdk.kotlin.services.ram.model

/**
 * Information about the shareable resource types and the services to which they belong.
 */
public class ServiceNameAndResourceType private constructor(builder: Builder) {
    /**
     * The shareable resource types.
     */
    val resourceType: String? = builder.resourceType
    /**
     * The name of the services to which the resources belong.
     */
    val serviceName: String? = builder.serviceName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType = Builder()
            .apply(block)
            .build()
    }

    /**
     * A type built with resourceType "ec2:Subnet" and serviceName "ec2" prints
     * "ServiceNameAndResourceType(resourceType=ec2:Subnet,serviceName=ec2)".
     */
    override fun toString(): String = buildString {
        append("ServiceNameAndResourceType(")
        append("resourceType=$resourceType,")
        append("serviceName=$serviceName)")
    }

    public class Builder {
        /**
         * Nothing here checks that serviceName matches the prefix of resourceType; the two are set
         * independently.
         */
        public var resourceType: String? = null
        public var serviceName: String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType = aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType(this)
    }
}

package aws.sdk.kotlin.services.ram.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class for all service related exceptions thrown by the Ram client
 */
public open class RamException : AwsServiceException {
    /**
     * Modeled errors use this constructor and supply their message by overriding it.
     */
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}

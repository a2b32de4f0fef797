// Stand-in for the runtime library's base of every service's exceptions (see README: stubs/).
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.ServiceException

open class AwsServiceException(message: String? = null, cause: Throwable? = null) : ServiceException(message, cause)

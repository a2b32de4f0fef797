// Stand-in for the runtime library's default retry policy (see README: stubs/).
package aws.sdk.kotlin.runtime.http.retries

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import java.io.IOException

/**
 * Retries a service's Server errors and I/O failures; Client and unknown errors are final.
 */
object AwsDefaultRetryPolicy : RetryPolicy {
    override fun isRetryable(ex: Throwable): Boolean = ex is IOException ||
        ex is ServiceException && ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] == ServiceException.ErrorType.Server
}

// Stand-in for the runtime library's service exception base and its error metadata (see README: stubs/).
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.util.AttributeKey
import aws.smithy.kotlin.runtime.util.Attributes

open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    enum class ErrorType { Client, Server, Unknown }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/**
 * Only the attribute map here; the library's metadata also has getters such as errorCode.
 */
class ServiceErrorMetadata {
    val attributes: Attributes = Attributes()

    companion object {
        val ErrorType = AttributeKey<ServiceException.ErrorType>("ErrorType")
        val ErrorCode = AttributeKey<String>("ErrorCode")
        val ErrorMessage = AttributeKey<String>("ErrorMessage")
        val ProtocolResponse = AttributeKey<HttpResponse>("ProtocolResponse")
    }
}

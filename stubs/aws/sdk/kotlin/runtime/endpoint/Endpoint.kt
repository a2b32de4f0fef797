// Stand-in for the runtime library's endpoint resolution types (see README: stubs/).
package aws.sdk.kotlin.runtime.endpoint

data class Endpoint(val hostname: String, val protocol: String = "https", val port: Int? = null)

fun interface EndpointResolver {
    fun resolve(service: String, region: String): Endpoint
}

/**
 * The service's public regional endpoint.
 */
object AwsEndpointResolver : EndpointResolver {
    /**
     * Every region gets amazonaws.com here, whereas the SDK's resolver gives China regions
     * amazonaws.com.cn.
     */
    override fun resolve(service: String, region: String): Endpoint = Endpoint("${service.lowercase()}.$region.amazonaws.com")
}

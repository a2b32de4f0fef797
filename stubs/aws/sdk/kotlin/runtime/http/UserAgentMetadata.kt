// Stand-in for the runtime library's user agent metadata (see README: stubs/).
package aws.sdk.kotlin.runtime.http

data class ApiMetadata(val serviceId: String, val version: String)

class AwsUserAgentMetadata(val userAgent: String) {
    companion object {
        /**
         * The api's name and version, and the OS and language versions of this machine.
         */
        fun fromEnvironment(api: ApiMetadata): AwsUserAgentMetadata = AwsUserAgentMetadata(
            "api/${api.serviceId.lowercase()}/${api.version} os/${System.getProperty("os.name")}/${System.getProperty("os.version")} " +
                "lang/kotlin/${KotlinVersion.CURRENT} md/jvm/${System.getProperty("java.version")}",
        )
    }
}

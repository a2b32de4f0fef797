// Stand-in for the runtime library's credentials and their providers (see README: stubs/).
package aws.sdk.kotlin.runtime.auth.credentials

data class Credentials(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String? = null)

interface CredentialsProvider {
    fun getCredentials(): Credentials
}

class StaticCredentialsProvider(private val credentials: Credentials) : CredentialsProvider {
    override fun getCredentials(): Credentials = credentials
}

/**
 * Reads AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and, where set, AWS_SESSION_TOKEN.
 */
class EnvironmentCredentialsProvider : CredentialsProvider {
    private fun variable(name: String): String = checkNotNull(System.getenv(name)) { "$name is not set" }

    override fun getCredentials(): Credentials =
        Credentials(variable("AWS_ACCESS_KEY_ID"), variable("AWS_SECRET_ACCESS_KEY"), System.getenv("AWS_SESSION_TOKEN"))
}

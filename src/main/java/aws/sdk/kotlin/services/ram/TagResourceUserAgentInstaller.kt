/*
 * Each call stores the same awsUserAgentMetadata value into the given user-agent Config's
 * metadata.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object TagResourceUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.metadata = awsUserAgentMetadata
    }
}

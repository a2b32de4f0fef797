/*
 * Invoked as a function, assigns the shared awsUserAgentMetadata to a user-agent Config.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object ListResourcesUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.metadata = awsUserAgentMetadata
    }
}

/*
 * Function object that puts the package-level awsUserAgentMetadata into a UserAgent Config and
 * holds no state itself.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object UpdateResourceShareUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.metadata = awsUserAgentMetadata
    }
}

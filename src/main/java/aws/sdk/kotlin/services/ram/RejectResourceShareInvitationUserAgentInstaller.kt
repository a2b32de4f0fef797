/*
 * Stateless singleton usable as a (Config) -> Unit hook; sets Config metadata to
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object RejectResourceShareInvitationUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.metadata = awsUserAgentMetadata
    }
}

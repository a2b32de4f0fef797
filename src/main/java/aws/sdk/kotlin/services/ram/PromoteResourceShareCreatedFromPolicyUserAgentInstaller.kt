package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object PromoteResourceShareCreatedFromPolicyUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
        // Assignment replaces any metadata already set on this Config rather than merging.
        config.metadata = awsUserAgentMetadata
    }
}

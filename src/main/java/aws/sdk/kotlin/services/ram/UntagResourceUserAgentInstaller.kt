package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object UntagResourceUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
        // Overwrites any metadata already set on this Config with awsUserAgentMetadata.
        config.metadata = awsUserAgentMetadata
    }
}

package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object TagResourceUserAgentInstaller : (Config) -> Unit {
    override fun invoke(op: Config) {
        // Invoking it again only reassigns the same value, so repeats change nothing.
        op.metadata = awsUserAgentMetadata
    }
}

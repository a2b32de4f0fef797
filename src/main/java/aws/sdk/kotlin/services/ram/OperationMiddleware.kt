/*
 * Sets up the per-operation HTTP middleware for the RAM client. Each public register function
 * takes the client's Config and one SdkHttpOperation typed to a single request/response pair, then
 * calls install on that operation four times. The four features are endpoint resolution with a
 * service id and the configured resolver, retries from the configured strategy plus
 * AwsDefaultRetryPolicy, User-Agent metadata, and SigV4 signing with the configured credentials
 * provider and a signing name. The only shared state is the file-level awsUserAgentMetadata value
 * and the Config that is passed in. Every function installs the features in the same sequence.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.auth.signing.AwsSigV4SigningMiddleware
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.ResolveAwsEndpoint
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.http.retries.AwsDefaultRetryPolicy
import aws.sdk.kotlin.services.ram.model.AcceptResourceShareInvitationRequest
import aws.sdk.kotlin.services.ram.model.AcceptResourceShareInvitationResponse
import aws.sdk.kotlin.services.ram.model.AssociateResourceSharePermissionRequest
import aws.sdk.kotlin.services.ram.model.AssociateResourceSharePermissionResponse
import aws.sdk.kotlin.services.ram.model.AssociateResourceShareRequest
import aws.sdk.kotlin.services.ram.model.AssociateResourceShareResponse
import aws.sdk.kotlin.services.ram.model.CreateResourceShareRequest
import aws.sdk.kotlin.services.ram.model.CreateResourceShareResponse
import aws.sdk.kotlin.services.ram.model.DeleteResourceShareRequest
import aws.sdk.kotlin.services.ram.model.DeleteResourceShareResponse
import aws.sdk.kotlin.services.ram.model.DisassociateResourceSharePermissionRequest
import aws.sdk.kotlin.services.ram.model.DisassociateResourceSharePermissionResponse
import aws.sdk.kotlin.services.ram.model.DisassociateResourceShareRequest
import aws.sdk.kotlin.services.ram.model.DisassociateResourceShareResponse
import aws.sdk.kotlin.services.ram.model.EnableSharingWithAwsOrganizationRequest
import aws.sdk.kotlin.services.ram.model.EnableSharingWithAwsOrganizationResponse
import aws.sdk.kotlin.services.ram.model.GetPermissionRequest
import aws.sdk.kotlin.services.ram.model.GetPermissionResponse
import aws.sdk.kotlin.services.ram.model.GetResourcePoliciesRequest
import aws.sdk.kotlin.services.ram.model.GetResourcePoliciesResponse
import aws.sdk.kotlin.services.ram.model.GetResourceShareAssociationsRequest
import aws.sdk.kotlin.services.ram.model.GetResourceShareAssociationsResponse
import aws.sdk.kotlin.services.ram.model.GetResourceShareInvitationsRequest
import aws.sdk.kotlin.services.ram.model.GetResourceShareInvitationsResponse
import aws.sdk.kotlin.services.ram.model.GetResourceSharesRequest
import aws.sdk.kotlin.services.ram.model.GetResourceSharesResponse
import aws.sdk.kotlin.services.ram.model.ListPendingInvitationResourcesRequest
import aws.sdk.kotlin.services.ram.model.ListPendingInvitationResourcesResponse
import aws.sdk.kotlin.services.ram.model.ListPermissionsRequest
import aws.sdk.kotlin.services.ram.model.ListPermissionsResponse
import aws.sdk.kotlin.services.ram.model.ListPrincipalsRequest
import aws.sdk.kotlin.services.ram.model.ListPrincipalsResponse
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest
import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.sdk.kotlin.services.ram.model.ListResourcesRequest
import aws.sdk.kotlin.services.ram.model.ListResourcesResponse
import aws.sdk.kotlin.services.ram.model.PromoteResourceShareCreatedFromPolicyRequest
import aws.sdk.kotlin.services.ram.model.PromoteResourceShareCreatedFromPolicyResponse
import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationRequest
import aws.sdk.kotlin.services.ram.model.RejectResourceShareInvitationResponse
import aws.sdk.kotlin.services.ram.model.TagResourceRequest
import aws.sdk.kotlin.services.ram.model.TagResourceResponse
import aws.sdk.kotlin.services.ram.model.UntagResourceRequest
import aws.sdk.kotlin.services.ram.model.UntagResourceResponse
import aws.sdk.kotlin.services.ram.model.UpdateResourceShareRequest
import aws.sdk.kotlin.services.ram.model.UpdateResourceShareResponse
import aws.smithy.kotlin.runtime.http.middleware.RetryFeature
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * AWS RAM client metadata
 */
internal val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("RAM", "0.9.2-alpha"))
/**
 * Registers middleware on the AcceptResourceShareInvitation operation and returns Unit, so its
 * whole effect is what the install calls add to op; it reads from config but never assigns to it.
 */
public fun registerAcceptResourceShareInvitationMiddleware(config: RamClient.Config, op: SdkHttpOperation<AcceptResourceShareInvitationRequest, AcceptResourceShareInvitationResponse>) {
    // The endpoint feature gets the uppercase id "RAM" together with config.endpointResolver, so
    // replacing the resolver in Config changes where this operation is sent without editing this
    // file.
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        // The strategy comes from Config, so a client-wide retry change reaches every operation,
        // while the policy is fixed to AwsDefaultRetryPolicy and cannot be overridden per
        // operation here.
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        // Points at the single file-level awsUserAgentMetadata value, so every operation
        // configured with an inline block like this one reports the same API name and version.
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        // The signing name is lowercase "ram", unlike the uppercase serviceId given to endpoint
        // resolution; SigV4 puts the signing name into the credential scope, so changing its
        // spelling or case changes the signature the request carries.
        signingService = "ram"
    }
}
/**
 * Installs the same four features as the Accept registration; only the generic request and
 * response types differ, so a change to shared settings has to be repeated in each register
 * function.
 */
public fun registerAssociateResourceShareMiddleware(config: RamClient.Config, op: SdkHttpOperation<AssociateResourceShareRequest, AssociateResourceShareResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        // Keep this string identical across all register functions, since each operation is signed
        // independently with whatever name its own function sets.
        signingService = "ram"
    }
}
/**
 * The type parameters bind this pipeline to AssociateResourceSharePermission alone, so an
 * operation of any other pair cannot be passed in by mistake.
 */
public fun registerAssociateResourceSharePermissionMiddleware(config: RamClient.Config, op: SdkHttpOperation<AssociateResourceSharePermissionRequest, AssociateResourceSharePermissionResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * CreateResourceShare gets the standard pipeline; config.credentialsProvider is handed to signing
 * as is, so credential lookup and refresh are whatever that provider does.
 */
public fun registerCreateResourceShareMiddleware(config: RamClient.Config, op: SdkHttpOperation<CreateResourceShareRequest, CreateResourceShareResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * DeleteResourceShare has no retry settings of its own; whether a failed delete is sent again
 * depends only on the configured strategy and AwsDefaultRetryPolicy.
 */
public fun registerDeleteResourceShareMiddleware(config: RamClient.Config, op: SdkHttpOperation<DeleteResourceShareRequest, DeleteResourceShareResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * DisassociateResourceShare follows the same four-step registration, reading three values from
 * config: endpointResolver, retryStrategy and credentialsProvider.
 */
public fun registerDisassociateResourceShareMiddleware(config: RamClient.Config, op: SdkHttpOperation<DisassociateResourceShareRequest, DisassociateResourceShareResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * DisassociateResourceSharePermission mirrors the Associate variant exactly, including the
 * serviceId, retry policy and signing name.
 */
public fun registerDisassociateResourceSharePermissionMiddleware(config: RamClient.Config, op: SdkHttpOperation<DisassociateResourceSharePermissionRequest, DisassociateResourceSharePermissionResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * EnableSharingWithAwsOrganization is registered like every other operation here, with no extra
 * features and no extra configuration.
 */
public fun registerEnableSharingWithAwsOrganizationMiddleware(config: RamClient.Config, op: SdkHttpOperation<EnableSharingWithAwsOrganizationRequest, EnableSharingWithAwsOrganizationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * GetPermission is a read operation but receives the same signing setup as write operations, so it
 * also requires a working credentials provider in Config.
 */
public fun registerGetPermissionMiddleware(config: RamClient.Config, op: SdkHttpOperation<GetPermissionRequest, GetPermissionResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * GetResourcePolicies uses the standard registration; nothing here inspects the request, so all
 * per-request behavior comes from the installed features themselves.
 */
public fun registerGetResourcePoliciesMiddleware(config: RamClient.Config, op: SdkHttpOperation<GetResourcePoliciesRequest, GetResourcePoliciesResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * GetResourceShareAssociations gets the identical pipeline to GetResourcePolicies; only the type
 * arguments change.
 */
public fun registerGetResourceShareAssociationsMiddleware(config: RamClient.Config, op: SdkHttpOperation<GetResourceShareAssociationsRequest, GetResourceShareAssociationsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * GetResourceShareInvitations follows the shared pattern; to add a feature for this operation
 * only, add an install call in this function and no other.
 */
public fun registerGetResourceShareInvitationsMiddleware(config: RamClient.Config, op: SdkHttpOperation<GetResourceShareInvitationsRequest, GetResourceShareInvitationsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * GetResourceShares is registered with the standard four features in the standard sequence.
 */
public fun registerGetResourceSharesMiddleware(config: RamClient.Config, op: SdkHttpOperation<GetResourceSharesRequest, GetResourceSharesResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * ListPendingInvitationResources uses the inline User-Agent block, so it sends the shared
 * file-level metadata.
 */
public fun registerListPendingInvitationResourcesMiddleware(config: RamClient.Config, op: SdkHttpOperation<ListPendingInvitationResourcesRequest, ListPendingInvitationResourcesResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * ListPermissions follows the shared registration with no per-operation differences.
 */
public fun registerListPermissionsMiddleware(config: RamClient.Config, op: SdkHttpOperation<ListPermissionsRequest, ListPermissionsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * ListPrincipals uses the same endpoint, retry, User-Agent and signing configuration as the other
 * operations.
 */
public fun registerListPrincipalsMiddleware(config: RamClient.Config, op: SdkHttpOperation<ListPrincipalsRequest, ListPrincipalsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * ListResourceSharePermissions is the same as ListPermissions apart from its request and response
 * types.
 */
public fun registerListResourceSharePermissionsMiddleware(config: RamClient.Config, op: SdkHttpOperation<ListResourceSharePermissionsRequest, ListResourceSharePermissionsResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * ListResourceTypes is the last of the list operations in this file that configures User-Agent
 * with an inline metadata block.
 */
public fun registerListResourceTypesMiddleware(config: RamClient.Config, op: SdkHttpOperation<ListResourceTypesRequest, ListResourceTypesResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    op.install(UserAgent) {
        metadata = awsUserAgentMetadata
    }
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * ListResources differs from the functions above in one step: its User-Agent configuration is
 * passed as a named installer instead of a block that sets metadata.
 */
public fun registerListResourcesMiddleware(config: RamClient.Config, op: SdkHttpOperation<ListResourcesRequest, ListResourcesResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // ListResourcesUserAgentInstaller takes the place of the inline block used earlier; this
    // function does not reference awsUserAgentMetadata, so what the User-Agent feature sends for
    // this operation is set by that installer.
    op.install(UserAgent, ListResourcesUserAgentInstaller)
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * PromoteResourceShareCreatedFromPolicy keeps the standard endpoint, retry and signing steps and
 * changes only how UserAgent is configured.
 */
public fun registerPromoteResourceShareCreatedFromPolicyMiddleware(config: RamClient.Config, op: SdkHttpOperation<PromoteResourceShareCreatedFromPolicyRequest, PromoteResourceShareCreatedFromPolicyResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // The User-Agent configuration for this operation comes from
    // PromoteResourceShareCreatedFromPolicyUserAgentInstaller, in the same position in the
    // sequence where other functions set metadata inline.
    op.install(UserAgent, PromoteResourceShareCreatedFromPolicyUserAgentInstaller)
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * RejectResourceShareInvitation uses a named User-Agent installer, unlike
 * AcceptResourceShareInvitation, which sets awsUserAgentMetadata inline.
 */
public fun registerRejectResourceShareInvitationMiddleware(config: RamClient.Config, op: SdkHttpOperation<RejectResourceShareInvitationRequest, RejectResourceShareInvitationResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // Editing the shared awsUserAgentMetadata value does not change this line, since it passes
    // RejectResourceShareInvitationUserAgentInstaller instead.
    op.install(UserAgent, RejectResourceShareInvitationUserAgentInstaller)
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * TagResource keeps the shared retry settings, so tagging requests are retried under the same
 * strategy and policy as every other operation.
 */
public fun registerTagResourceMiddleware(config: RamClient.Config, op: SdkHttpOperation<TagResourceRequest, TagResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // TagResourceUserAgentInstaller decides this operation's User-Agent configuration; any change
    // to it has to be made in that installer, not in this function.
    op.install(UserAgent, TagResourceUserAgentInstaller)
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * UntagResource has the same structure as TagResource, each with its own named User-Agent
 * installer.
 */
public fun registerUntagResourceMiddleware(config: RamClient.Config, op: SdkHttpOperation<UntagResourceRequest, UntagResourceResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // Passes UntagResourceUserAgentInstaller, separate from the tagging installer, so the two
    // operations can be configured independently.
    op.install(UserAgent, UntagResourceUserAgentInstaller)
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        signingService = "ram"
    }
}
/**
 * UpdateResourceShare is the last registration in the file and follows the installer-based variant
 * of the pattern.
 */
public fun registerUpdateResourceShareMiddleware(config: RamClient.Config, op: SdkHttpOperation<UpdateResourceShareRequest, UpdateResourceShareResponse>) {
    op.install(ResolveAwsEndpoint) {
        serviceId = "RAM"
        resolver = config.endpointResolver
    }
    op.install(RetryFeature) {
        strategy = config.retryStrategy
        policy = AwsDefaultRetryPolicy
    }
    // UpdateResourceShareUserAgentInstaller configures UserAgent here; the endpoint, retry and
    // signing steps around it match every other function.
    op.install(UserAgent, UpdateResourceShareUserAgentInstaller)
    op.install(AwsSigV4SigningMiddleware) {
        credentialsProvider = config.credentialsProvider
        // Signing is installed last in every function; new features should be added in a matching
        // position in each function so that all operations stay consistent.
        signingService = "ram"
    }
}

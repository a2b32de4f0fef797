/*
 * Declares an empty public model class with no properties or builder.
 */
package aws.sdk.kotlin.services.ram.model

public class PromoteResourceShareCreatedFromPolicyResponse

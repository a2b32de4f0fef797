// Stand-in for the runtime library's client attribute keys (see README: stubs/).
package aws.sdk.kotlin.runtime.client

import aws.smithy.kotlin.runtime.util.AttributeKey

object AwsClientOption {
    val Region = AttributeKey<String>("Region")
}

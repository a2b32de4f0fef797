// Stand-in for the runtime library's per-operation context (see README: stubs/).
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.util.Attributes

/**
 * The attributes of one operation call, such as its region.
 */
class ExecutionContext : Attributes()

// Stand-in for the runtime library's timestamp type, on java.time (see README: stubs/).
package aws.smithy.kotlin.runtime.time

data class Instant(val value: java.time.Instant) {
    override fun toString(): String = value.toString()
}

// Stand-in for the runtime library's typed attribute map (see README: stubs/).
package aws.smithy.kotlin.runtime.util

class AttributeKey<T : Any>(val name: String)

open class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    /**
     * A missing key gives null here; the library's get throws.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?

    fun <T : Any> getValue(key: AttributeKey<T>): T = checkNotNull(get(key)) { "${key.name} is not set" }
}

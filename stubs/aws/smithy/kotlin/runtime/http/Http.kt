// Stand-in for the runtime library's HTTP types (see README: stubs/).
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

sealed class HttpBody {
    object Empty : HttpBody()

    abstract class Bytes : HttpBody() {
        abstract fun bytes(): ByteArray
    }
}

/**
 * The whole body, or null for an empty one.
 */
suspend fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes()

enum class HttpMethod { GET, POST }

/**
 * Header names are matched without regard to case.
 */
class Headers {
    /**
     * One value per name; the library's Headers keeps several.
     */
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    val entries: Set<Map.Entry<String, String>> get() = values.entries

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

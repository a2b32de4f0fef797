// Stand-in for the runtime library's restJson1 error parser (see README: stubs/).
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else the body's code or __type, without a
     * namespace before '#' or anything after ':'. Throws on a body that is not a JSON object.
     */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject } ?: JsonObject(emptyMap())
        fun member(vararg names: String) = names.firstNotNullOfOrNull { (body[it] as? JsonPrimitive)?.contentOrNull }
        val code = headers["X-Amzn-ErrorType"] ?: member("code", "__type")
        return ErrorDetails(code?.substringBefore(':')?.substringAfterLast('#'), member("message", "Message"))
    }
}

// Stand-in for the runtime library's JSON serde; parsing and writing go to kotlinx-serialization-json (see README: stubs/).
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String get() = (trait as JsonSerialName).name

class JsonSerializer : Serializer {
    private var json: JsonElement = JsonNull

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = object : StructSerializer {
        private val members = linkedMapOf<String, JsonElement>()

        override fun field(descriptor: SdkFieldDescriptor, value: Int) {
            members[descriptor.serialName] = JsonPrimitive(value)
        }

        override fun field(descriptor: SdkFieldDescriptor, value: String) {
            members[descriptor.serialName] = JsonPrimitive(value)
        }

        // Each call replaces the whole output, so only one flat top-level struct can be written;
        // the library's serializer also nests structs and lists.
        override fun endStruct() {
            json = JsonObject(members)
        }
    }

    fun toByteArray(): ByteArray = json.toString().encodeToByteArray()
}

/**
 * Parses the whole payload, then walks it with a cursor on the value to be read next, which
 * nested struct and list readers share.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer {
    private var next: JsonElement? = Json.parseToJsonElement(payload.decodeToString())

    private fun take(): JsonElement = checkNotNull(next) { "no JSON value to read" }.also { next = null }

    override fun deserializeString(): String {
        val value = take().jsonPrimitive
        require(value.isString) { "expected a JSON string, found $value" }
        return value.content
    }

    override fun deserializeNull(): Nothing? {
        require(take() is JsonNull) { "expected JSON null" }
        return null
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        // A member whose value is null is left out, as if it were absent.
        val members = take().jsonObject.entries.filter { it.value !is JsonNull }.iterator()
        return object : Deserializer.FieldIterator, PrimitiveDeserializer by this {
            override fun findNextFieldIndex(): Int? {
                if (!members.hasNext()) return null
                val (name, value) = members.next()
                next = value
                return descriptor.fields.find { it.serialName == name }?.index ?: -1
            }

            override fun skipValue() {
                take()
            }
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        val elements = take().jsonArray.iterator()
        return object : Deserializer.ElementIterator, PrimitiveDeserializer by this {
            override fun hasNextElement(): Boolean = elements.hasNext().also { if (it) next = elements.next() }

            override fun nextHasValue(): Boolean = next !is JsonNull
        }
    }
}

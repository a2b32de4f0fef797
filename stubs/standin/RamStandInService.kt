// Stand-in for the resource-sharing service itself, which can't be had here (see README: stubs/):
// a loopback HTTP server that answers ListResourceTypes and ListResourceSharePermissions as the
// service's restJson1 protocol does, from the resource types and permissions it is given.
package standin

import aws.sdk.kotlin.runtime.endpoint.Endpoint
import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary
import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Listens on [port] of the loopback address (0 for any free port) until closed.
 */
class RamStandInService(
    private val resourceTypes: List<ServiceNameAndResourceType>,
    private val permissions: Map<String, List<ResourceSharePermissionSummary>>,
    port: Int = 0,
) : AutoCloseable {
    private class ServiceError(val code: String, message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    // The page each issued nextToken starts at.
    private val issuedTokens = ConcurrentHashMap<String, Int>()

    val endpoint: Endpoint get() = Endpoint(server.address.address.hostAddress, "http", server.address.port)

    init {
        /**
         * Unlike the service, this ignores the request's resourceRegionScope filter and lists
         * every type it was given, without each type's resourceRegionScope field.
         */
        serve("/listresourcetypes", "resourceTypes") {
            resourceTypes.map { json("resourceType" to it.resourceType, "serviceName" to it.serviceName) }
        }
        serve("/listresourcesharepermissions", "permissions") { request ->
            val arn = request["resourceShareArn"]?.jsonPrimitive?.contentOrNull.orEmpty()
            if (!arn.startsWith("arn:")) throw ServiceError("MalformedArnException", "The ARN '$arn' is not valid.")
            val held = permissions[arn] ?: throw ServiceError("UnknownResourceException", "No resource share with the ARN '$arn' was found.")
            // Only arn, name, resourceType, status and version are returned, while the service
            // also returns fields such as defaultVersion and creationTime.
            held.map { json("arn" to it.arn, "name" to it.name, "resourceType" to it.resourceType, "status" to it.status, "version" to it.version) }
        }
        server.start()
    }

    private fun json(vararg members: Pair<String, String?>) =
        JsonObject(members.mapNotNull { (name, value) -> value?.let { name to JsonPrimitive(it) } }.toMap())

    private fun serve(path: String, listName: String, items: (JsonObject) -> List<JsonElement>) = server.createContext(path) { exchange ->
        val (status, body) = try {
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val maxResults = request["maxResults"]?.jsonPrimitive?.int ?: 500
            if (maxResults !in 1..500) throw ServiceError("InvalidParameterException", "maxResults must be from 1 to 500.")
            val token = request["nextToken"]?.jsonPrimitive?.contentOrNull
            val start = if (token == null) 0 else issuedTokens[token] ?: throw ServiceError("InvalidNextTokenException", "The nextToken was not issued by this service.")
            val all = items(request)
            val members = mutableMapOf<String, JsonElement>(listName to JsonArray(all.drop(start).take(maxResults)))
            if (start + maxResults < all.size) {
                members["nextToken"] = JsonPrimitive(UUID.randomUUID().toString().also { issuedTokens[it] = start + maxResults })
            }
            200 to JsonObject(members)
        } catch (e: ServiceError) {
            exchange.responseHeaders.add("x-amzn-ErrorType", e.code)
            400 to json("message" to e.message)
        }
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}

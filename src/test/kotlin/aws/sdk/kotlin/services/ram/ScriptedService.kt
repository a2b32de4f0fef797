/*
 * Tests script the HTTP replies for a client here and then inspect what it sent. client() points a
 * RamClient at the server's own port. Each request is added to received before its answer is
 * chosen. The answer is picked by how many requests have arrived so far, so the n-th request gets
 * answers[n-1], and a test must script one answer per expected request, retries included.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.Endpoint
import aws.sdk.kotlin.runtime.endpoint.EndpointResolver
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A loopback server that gives the scripted answers in turn and records the requests it received.
 */
class ScriptedService(private vararg val answers: Answer) : AutoCloseable {
    class Answer(val status: Int, val body: String, val errorType: String? = null)

    class Received(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    val received = CopyOnWriteArrayList<Received>()

    /**
     * Port 0 lets the system choose a free port, which client() reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.joinToString(",") }
            received += Received(exchange.requestMethod, exchange.requestURI.path, headers, exchange.requestBody.readBytes().decodeToString())
            val answer = answers[received.size - 1]
            answer.errorType?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            val bytes = answer.body.encodeToByteArray()
            // For HttpServer, -1 means no body, while 0 would mean a chunked body.
            exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    fun client(credentials: Credentials = testCredentials) = ramClientAt(Endpoint(server.address.address.hostAddress, "http", server.address.port), credentials)

    /**
     * stop(0) closes the server at once, without waiting for exchanges in progress.
     */
    override fun close() = server.stop(0)
}

/**
 * assertSigned in RamClientTest expects this access key id in the Credential part of the
 * signature.
 */
val testCredentials = Credentials("AKIDTEST", "test-secret")

/**
 * Fixes the region and resolves every service and region to the given endpoint, so all requests
 * reach that one server.
 */
fun ramClientAt(endpoint: Endpoint, credentials: Credentials = testCredentials) = RamClient {
    region = "us-west-2"
    endpointResolver = EndpointResolver { _, _ -> endpoint }
    credentialsProvider = StaticCredentialsProvider(credentials)
}

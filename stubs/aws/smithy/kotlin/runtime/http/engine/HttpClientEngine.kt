// Stand-in for the runtime library's HTTP engine, on the JDK's java.net.http client (see README: stubs/).
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class HttpClientEngine(private val client: HttpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()) {
    suspend fun send(request: HttpRequestBuilder): HttpResponse {
        val url = request.url
        val body = request.body.readAll()
        val builder = HttpRequest.newBuilder(URI(url.scheme, null, url.host, url.port ?: -1, url.path, null, null))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        // The JDK client writes the Host header itself, from the URL.
        request.headers.entries.filterNot { it.key.equals("Host", ignoreCase = true) }.forEach { builder.header(it.key, it.value) }
        val response = client.sendAsync(builder.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // Repeated response headers are joined by commas into one value here, whereas the
        // library's Headers keeps every value of a name separately.
        response.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(",") }
        val bytes = response.body()
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, if (bytes.isEmpty()) HttpBody.Empty else ByteArrayContent(bytes))
    }
}

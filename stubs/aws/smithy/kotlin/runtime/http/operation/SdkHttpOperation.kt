// Stand-in for the runtime library's HTTP operation and its middleware (see README: stubs/).
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface HttpSerialize<T> {
    suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

interface HttpDeserialize<T> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T
}

/**
 * One installed middleware: it works on the request, then hands it to the next one.
 */
interface Feature {
    suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O
}

/**
 * Makes a feature from its configuration block; a feature's companion object is its factory.
 */
abstract class FeatureFactory<C, F : Feature>(private val config: () -> C, private val feature: (C) -> F) {
    fun create(configure: C.() -> Unit): F = feature(config().apply(configure))
}

class SdkHttpOperation<I, O>(
    val serializer: HttpSerialize<I>,
    val deserializer: HttpDeserialize<O>,
    val context: ExecutionContext,
) {
    private val features = mutableListOf<Feature>()

    fun <C> install(feature: FeatureFactory<C, *>, configure: C.() -> Unit) {
        features += feature.create(configure)
    }

    /**
     * Serializes the input, runs the features in the order they were installed, sends the request
     * and deserializes the response.
     */
    suspend fun roundTrip(engine: HttpClientEngine, input: I): O {
        val send = features.foldRight<Feature, suspend (HttpRequestBuilder) -> O>({ deserializer.deserialize(context, engine.send(it)) }) { feature, next ->
            { feature.handle(context, it, next) }
        }
        return send(serializer.serialize(context, input))
    }
}

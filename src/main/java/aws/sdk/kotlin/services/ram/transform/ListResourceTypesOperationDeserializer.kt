package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListResourceTypesOperationDeserializer : HttpDeserialize<ListResourceTypesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListResourceTypesResponse {
        // throwListResourceTypesError returns Nothing, so a non-success status always throws and
        // never reaches the builder.
        if (!response.status.isSuccess()) throwListResourceTypesError(context, response)

        val builder = ListResourceTypesResponse.Builder()

        // A null body skips parsing, and the response is built with every field unset.
        response.body.readAll()?.let { deserializeListResourceTypesOperationBody(builder, it) }

        return builder.build()
    }
}

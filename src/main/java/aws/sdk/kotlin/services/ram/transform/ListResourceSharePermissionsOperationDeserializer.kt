package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListResourceSharePermissionsOperationDeserializer : HttpDeserialize<ListResourceSharePermissionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListResourceSharePermissionsResponse {
        if (!response.status.isSuccess()) throwListResourceSharePermissionsError(context, response)

        val builder = ListResourceSharePermissionsResponse.Builder()

        response.body.readAll()?.let { deserializeListResourceSharePermissionsOperationBody(builder, it) }

        return builder.build()
    }
}

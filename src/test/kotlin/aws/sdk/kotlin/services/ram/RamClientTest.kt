/*
 * Tests the RAM client end to end over loopback HTTP. Some tests run against the service from
 * standIn(); others use ScriptedService, which serves canned answers in order and keeps every
 * request it received for later inspection. Every client comes from ramClientAt or
 * ScriptedService.client, so the checks see requests as the configured client really sends them.
 * The tests cover paging, the JSON request shape, tolerant response parsing, mapping error bodies
 * to exception types, retrying server errors only, and the middleware registered for TagResource.
 */
package aws.sdk.kotlin.services.ram

import aws.sdk.kotlin.runtime.client.AwsClientOption
import aws.sdk.kotlin.services.ram.ScriptedService.Answer
import aws.sdk.kotlin.services.ram.model.InvalidNextTokenException
import aws.sdk.kotlin.services.ram.model.InvalidParameterException
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest
import aws.sdk.kotlin.services.ram.model.ListResourceTypesResponse
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary
import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
import aws.sdk.kotlin.services.ram.model.TagResourceRequest
import aws.sdk.kotlin.services.ram.model.TagResourceResponse
import aws.sdk.kotlin.services.ram.model.UnknownResourceException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import standin.RamStandInService
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class RamClientTest {
    /**
     * This is the only share given to the service from standIn(). The error test gets an unknown
     * ARN by appending "-other".
     */
    private val shareArn = "arn:aws:ram:us-west-2:111111111111:resource-share/test"
    /**
     * Five types across three services. serviceName is the text before the first colon, so
     * "ssm-contacts:Rotation" gives "ssm-contacts".
     */
    private val types = listOf("ec2:Subnet", "ec2:TransitGateway", "glue:Catalog", "glue:Database", "ssm-contacts:Rotation")
        .map { type -> ServiceNameAndResourceType { resourceType = type; serviceName = type.substringBefore(':') } }

    /**
     * The service gets the type list and one share with a single permission, which the paging and
     * error tests read back.
     */
    private fun standIn() = RamStandInService(types, mapOf(shareArn to listOf(ResourceSharePermissionSummary { arn = "arn:p"; name = "P" })))

    /**
     * Checks what the user agent and signing steps leave on a request. Both user agent headers
     * must be equal. The credential scope must hold the access key, the date, the region and
     * "ram". The signature must be 64 hex digits over a header list that contains host and
     * x-amz-date.
     */
    private fun assertSigned(request: ScriptedService.Received) {
        assertTrue(request.headers.getValue("user-agent").startsWith("api/ram/0.9.2-alpha os/"))
        assertEquals(request.headers["user-agent"], request.headers["x-amz-user-agent"])
        val authorization = request.headers.getValue("authorization")
        // take(8) keeps the yyyyMMdd part of the x-amz-date stamp, which is the first element of
        // the credential scope.
        val date = request.headers.getValue("x-amz-date").take(8)
        assertTrue(authorization.startsWith("AWS4-HMAC-SHA256 Credential=AKIDTEST/$date/us-west-2/ram/aws4_request, SignedHeaders="), authorization)
        // [^,]* keeps the match inside the SignedHeaders list, which ends at a comma. host must
        // come before x-amz-date here, and that holds because the signer sorts the names.
        assertTrue(Regex("SignedHeaders=[^,]*host;[^,]*x-amz-date[^,]*, Signature=[0-9a-f]{64}$").containsMatchIn(authorization), authorization)
    }

    @Test
    fun listResourceTypesPagesThroughEveryTypeOnceInOrder() = runBlocking {
        standIn().use { service ->
            val client = ramClientAt(service.endpoint)
            // The first request has a null token because pages is empty. Each later request passes
            // the last page's token, and the loop stops at the first page that returns none.
            val pages = mutableListOf<ListResourceTypesResponse>()
            do {
                pages += client.listResourceTypes(ListResourceTypesRequest { maxResults = 2; nextToken = pages.lastOrNull()?.nextToken })
            } while (pages.last().nextToken != null)
            // Five types at maxResults 2 give pages of 2, 2 and 1 types.
            assertEquals(3, pages.size)
            // Comparing toString() output checks content and order together. orEmpty() counts a
            // page without a list as empty.
            assertEquals(types.map { it.toString() }, pages.flatMap { it.resourceTypes.orEmpty() }.map { it.toString() })
        }
    }

    @Test
    fun requestIsAJsonPostWithUserAgentAndSignature() = runBlocking {
        ScriptedService(Answer(200, """{"resourceTypes":[]}""")).use { service ->
            service.client(testCredentials.copy(sessionToken = "session-token")).listResourceTypes(ListResourceTypesRequest { maxResults = 5 })
            // A 200 answer leaves nothing to retry, so exactly one request must have arrived.
            val request = service.received.single()
            assertEquals("POST", request.method)
            assertEquals("/listresourcetypes", request.path)
            // Only the member that was set is serialized; the null nextToken does not appear.
            assertEquals("""{"maxResults":5}""", request.body)
            assertEquals("application/json", request.headers["content-type"])
            assertEquals("session-token", request.headers["x-amz-security-token"])
            // The session token must be among the signed headers, not just present. The signer
            // adds it before it builds the header list.
            assertTrue(request.headers.getValue("authorization").contains("x-amz-security-token"))
            assertSigned(request)
        }
    }

    @Test
    fun permissionsAreParsedSkippingNullElementsAndUnknownFields() = runBlocking {
        // Unknown members must be skipped whole, even when they hold nested objects and arrays.
        // The null inside the permissions list is dropped rather than turned into an element,
        // which leaves 2 of the 3 entries.
        val body = """{"unknown":{"a":[1,{"b":null}]},"permissions":[{"arn":"arn:p1","name":"P1","version":"2","extra":[true],""" +
            """"resourceType":"ec2:Subnet","status":"ATTACHABLE"},null,{"arn":"arn:p2","name":null}],"nextToken":"next"}"""
        ScriptedService(Answer(200, body)).use { service ->
            val response = service.client().listResourceSharePermissions(ListResourceSharePermissionsRequest { resourceShareArn = shareArn })
            // A request with only resourceShareArn set serializes just that member.
            assertEquals("""{"resourceShareArn":"$shareArn"}""", service.received.single().body)
            assertEquals("next", response.nextToken)
            // The !! fails the test on a null list, and the size is checked before the first two
            // elements are taken.
            val (first, second) = response.permissions!!.also { assertEquals(2, it.size) }
            // version comes last here, although the JSON put it before resourceType and status, so
            // the string follows the model's member order, not the order members arrived in.
            assertEquals("ResourceSharePermissionSummary(arn=arn:p1,name=P1,resourceType=ec2:Subnet,status=ATTACHABLE,version=2)", first.toString())
            assertEquals("arn:p2", second.arn)
            // A JSON null for name leaves the property null.
            assertNull(second.name)
        }
    }

    @Test
    fun errorsBecomeTheirExceptionsWithTheServiceMessage() = runBlocking {
        standIn().use { service ->
            val client = ramClientAt(service.endpoint)
            val unknown = assertFailsWith<UnknownResourceException> {
                client.listResourceSharePermissions(ListResourceSharePermissionsRequest { resourceShareArn = "$shareArn-other" })
            }
            // The service's message becomes the exception message, and the error code is kept in
            // the metadata attributes.
            assertEquals("No resource share with the ARN '$shareArn-other' was found.", unknown.message)
            assertEquals("UnknownResourceException", unknown.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
            // A token the service never issued must map to InvalidNextTokenException.
            val token = assertFailsWith<InvalidNextTokenException> { client.listResourceTypes(ListResourceTypesRequest { nextToken = "forged" }) }
            assertEquals("The nextToken was not issued by this service.", token.message)
        }
        ScriptedService(
            Answer(400, """{"__type":"ram.v1#ThrottlingException:http://example.test/","message":"Slow down"}"""),
            Answer(400, """{"code":"InvalidParameterException","Message":"Bad value"}"""),
            Answer(500, "<html>busy</html>"),
        ).use { service ->
            val client = service.client()
            // The __type value has a namespace before '#' and a suffix after ':'. The error parser
            // strips both, leaving ThrottlingException. That code has no modeled class, so the
            // base RamException is expected.
            val unmodeled = assertFailsWith<RamException> { client.listResourceTypes(ListResourceTypesRequest {}) }
            // assertFailsWith also accepts subclasses, so the exact class is checked separately.
            assertEquals(RamException::class, unmodeled::class)
            assertEquals("Slow down", unmodeled.message)
            assertEquals("ThrottlingException", unmodeled.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
            // This time the code comes from the body's code member and the message from the
            // capitalized Message member.
            val invalid = assertFailsWith<InvalidParameterException> { client.listResourceTypes(ListResourceTypesRequest {}) }
            assertEquals("Bad value", invalid.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
            // An HTML body cannot be read as a restJson1 error. The exception gets a fixed
            // message, and the raw response is kept, whose 500 status is checked.
            val unparsed = assertFailsWith<RamException> { client.listResourceSharePermissions(ListResourceSharePermissionsRequest {}) }
            assertEquals("Failed to parse response as 'restJson1' error", unparsed.message)
            assertEquals(500, unparsed.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse]?.status?.value)
        }
    }

    @Test
    fun serverErrorsAreRetriedAndClientErrorsAreNot() = runBlocking {
        // The 503 answer carries its error type in the X-Amzn-ErrorType header. The client is
        // expected to retry it and succeed with the second answer.
        ScriptedService(
            Answer(503, """{"message":"busy"}""", "ServiceUnavailableException"),
            Answer(200, """{"resourceTypes":[{"resourceType":"glue:Catalog","serviceName":"glue"}]}"""),
        ).use { service ->
            assertEquals("glue:Catalog", service.client().listResourceTypes(ListResourceTypesRequest {}).resourceTypes?.single()?.resourceType)
            // Two received requests mean exactly one retry.
            assertEquals(2, service.received.size)
        }
        // The 200 answer would make a retry succeed quietly, so only the single received request
        // shows that the 400 error was not retried.
        ScriptedService(Answer(400, """{"message":"bad"}""", "InvalidParameterException"), Answer(200, "{}")).use { service ->
            assertFailsWith<InvalidParameterException> { service.client().listResourceTypes(ListResourceTypesRequest {}) }
            assertEquals(1, service.received.size)
        }
    }

    @Test
    fun tagResourceMiddlewareResolvesIdentifiesAndSigns() = runBlocking {
        // The operation is built by hand with a serializer that sets only the method and path.
        // Host, user agent and signature can then come only from what
        // registerTagResourceMiddleware adds.
        ScriptedService(Answer(200, "{}")).use { service ->
            val serializer = object : HttpSerialize<TagResourceRequest> {
                override suspend fun serialize(context: ExecutionContext, input: TagResourceRequest) =
                    HttpRequestBuilder().apply { method = HttpMethod.POST; url { path = "/tagresource" } }
            }
            val deserializer = object : HttpDeserialize<TagResourceResponse> {
                override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = TagResourceResponse()
            }
            // The endpoint and signing steps read the region from the execution context, so it
            // must be set before roundTrip.
            val context = ExecutionContext().apply { set(AwsClientOption.Region, "us-west-2") }
            val op = SdkHttpOperation(serializer, deserializer, context)
            registerTagResourceMiddleware(service.client().config, op)
            op.roundTrip(HttpClientEngine(), TagResourceRequest())
            assertEquals("/tagresource", service.received.single().path)
            assertSigned(service.received.single())
        }
    }
}

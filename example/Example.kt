// Lists resource types and a resource share's permissions from the stand-in service.
// Run with: mvn -q test-compile exec:java -Dexec.mainClass=ExampleKt -Dexec.classpathScope=test
import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.EndpointResolver
import aws.sdk.kotlin.services.ram.RamClient
import aws.sdk.kotlin.services.ram.model.ListResourceSharePermissionsRequest
import aws.sdk.kotlin.services.ram.model.ListResourceTypesRequest
import aws.sdk.kotlin.services.ram.model.RamException
import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary
import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
import kotlinx.coroutines.runBlocking
import standin.RamStandInService

/**
 * runBlocking lets main call the suspend client functions, and main blocks until every request
 * below has finished.
 */
fun main(): Unit = runBlocking {
    val shareArn = "arn:aws:ram:us-west-2:123456789012:resource-share/example"
    // Each service name is the text before the first colon, so "route53resolver:ResolverRule"
    // gives "route53resolver". A type with no colon would keep the whole string.
    val types = listOf("ec2:Subnet", "ec2:TransitGateway", "route53resolver:ResolverRule", "license-manager:LicenseConfiguration", "glue:Catalog")
        .map { type -> ServiceNameAndResourceType { resourceType = type; serviceName = type.substringBefore(':') } }
    val permission = ResourceSharePermissionSummary {
        arn = "arn:aws:ram::123456789012:permission/ExampleSubnetPermission"
        name = "ExampleSubnetPermission"
        resourceType = "ec2:Subnet"
        status = "ATTACHABLE"
        version = "1"
    }
    // use closes the service when the block ends, whether the block finishes normally or throws.
    RamStandInService(types, mapOf(shareArn to listOf(permission))).use { service ->
        val client = RamClient {
            region = "us-west-2"
            // The resolver ignores both of its arguments and sends every request to the local
            // service's endpoint.
            endpointResolver = EndpointResolver { _, _ -> service.endpoint }
            credentialsProvider = StaticCredentialsProvider(Credentials("EXAMPLEKEYID", "example-secret"))
        }
        // The loop feeds each page's nextToken into the next request and stops once a page has
        // none. If the service honours maxResults = 2, the five types come back as three pages of
        // 2, 2 and 1.
        var token: String? = null
        do {
            val page = client.listResourceTypes(ListResourceTypesRequest { maxResults = 2; nextToken = token })
            println("resource types page: ${page.resourceTypes}")
            token = page.nextToken
        } while (token != null)

        val permissions = client.listResourceSharePermissions(ListResourceSharePermissionsRequest { resourceShareArn = shareArn })
        println("permissions of $shareArn: ${permissions.permissions}")

        val unknownArn = "arn:aws:ram:us-west-2:123456789012:resource-share/unknown"
        // Catching RamException also catches its subclasses, so any modeled service error is
        // printed here; any other exception still propagates out of main.
        try {
            client.listResourceSharePermissions(ListResourceSharePermissionsRequest { resourceShareArn = unknownArn })
        } catch (e: RamException) {
            println("permissions of $unknownArn: $e")
        }
    }
}

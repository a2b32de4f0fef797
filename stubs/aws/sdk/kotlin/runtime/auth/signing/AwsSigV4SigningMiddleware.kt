// Stand-in for the runtime library's Signature Version 4 signer, on javax.crypto (see README: stubs/).
package aws.sdk.kotlin.runtime.auth.signing

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.client.AwsClientOption
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.FeatureFactory
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.security.MessageDigest
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val ALGORITHM = "AWS4-HMAC-SHA256"
private val AMZ_DATE = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")

private fun sha256Hex(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(bytes).toHex()

private fun hmac(key: ByteArray, data: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.encodeToByteArray())

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

/**
 * Signs each request as it is sent, with every header on it but Authorization.
 */
class AwsSigV4SigningMiddleware(private val config: Config) : Feature {
    class Config {
        lateinit var credentialsProvider: CredentialsProvider
        lateinit var signingService: String
    }

    companion object : FeatureFactory<Config, AwsSigV4SigningMiddleware>(::Config, ::AwsSigV4SigningMiddleware)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O {
        val credentials = config.credentialsProvider.getCredentials()
        val amzDate = ZonedDateTime.now(ZoneOffset.UTC).format(AMZ_DATE)
        val scope = listOf(amzDate.take(8), context.getValue(AwsClientOption.Region), config.signingService, "aws4_request")
        val headers = request.headers
        headers["Host"] = request.url.host + (request.url.port?.let { ":$it" } ?: "")
        headers["X-Amz-Date"] = amzDate
        credentials.sessionToken?.let { headers["X-Amz-Security-Token"] = it }

        val signed = headers.entries.filterNot { it.key.equals("Authorization", ignoreCase = true) }
            .map { it.key.lowercase() to it.value.trim() }.sortedBy { it.first }
        val signedHeaders = signed.joinToString(";") { it.first }
        /**
         * The query string is always empty in this stub, so query parameters never reach the
         * signature. Signature Version 4 puts the sorted, encoded query parameters on this line of
         * the canonical request.
         */
        val canonicalRequest = listOf(
            request.method.name,
            request.url.path.ifEmpty { "/" },
            "",
            signed.joinToString("") { "${it.first}:${it.second}\n" },
            signedHeaders,
            sha256Hex(request.body.readAll() ?: ByteArray(0)),
        ).joinToString("\n")
        val stringToSign = listOf(ALGORITHM, amzDate, scope.joinToString("/"), sha256Hex(canonicalRequest.encodeToByteArray())).joinToString("\n")
        val signingKey = scope.fold("AWS4${credentials.secretAccessKey}".encodeToByteArray(), ::hmac)
        headers["Authorization"] = "$ALGORITHM Credential=${credentials.accessKeyId}/${scope.joinToString("/")}, " +
            "SignedHeaders=$signedHeaders, Signature=${hmac(signingKey, stringToSign).toHex()}"
        return next(request)
    }
}

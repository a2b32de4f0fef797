/*
 * Checks the value behaviour of generated model types without any network: copying with a builder
 * block, equality and hashing, parsing enum strings that are not known, and the shape of a modeled
 * exception.
 */
package aws.sdk.kotlin.services.ram.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNotEquals

@Suppress("DEPRECATION")
class ModelTest {
    private val first = ResourceShareAssociation { resourceShareArn = "arn:aws:ram:us-west-2:111111111111:resource-share/a" }
    private val second = ResourceShareAssociation { resourceShareArn = "arn:aws:ram:us-west-2:111111111111:resource-share/b" }

    /**
     * A fresh instance on each call lets the equality tests compare separate objects.
     */
    private fun invitation() = ResourceShareInvitation {
        invitationTimestamp = Instant(java.time.Instant.parse("2026-01-02T03:04:05Z"))
        receiverAccountId = "222222222222"
        resourceShareAssociations = listOf(first, second)
        status = ResourceShareInvitationStatus.Pending
    }

    @Test
    fun invitationCopyChangesOnlyWhatTheBlockSets() {
        val pending = invitation()
        val accepted = pending.copy { status = ResourceShareInvitationStatus.Accepted }
        assertEquals(ResourceShareInvitationStatus.Pending, pending.status)
        // Status appears in toString as its wire value, such as PENDING, and the replace relies on
        // that. It also proves that no other member changed.
        assertEquals(pending.toString().replace("status=PENDING", "status=ACCEPTED"), accepted.toString())
    }

    @Test
    fun invitationsAreEqualByValueAndByAssociationOrder() {
        assertEquals(invitation(), invitation())
        assertEquals(invitation().hashCode(), invitation().hashCode())
        // Association lists compare in order, so the same two associations reversed make a
        // different invitation.
        assertNotEquals(invitation(), invitation().copy { resourceShareAssociations = listOf(second, first) })
    }

    @Test
    fun featureSetKeepsUnknownValues() {
        // Every known value goes through fromValue and comes back as the same constant.
        assertEquals(ResourceShareFeatureSet.values(), ResourceShareFeatureSet.values().map { ResourceShareFeatureSet.fromValue(it.value) })
        // Lowercase "standard" matches no known value, so it is kept as SdkUnknown rather than
        // rejected.
        assertEquals(ResourceShareFeatureSet.SdkUnknown("standard"), ResourceShareFeatureSet.fromValue("standard"))
        // values() must keep this order, and each constant prints its wire value.
        assertEquals(listOf("CREATED_FROM_POLICY", "PROMOTING_TO_STANDARD", "STANDARD"), ResourceShareFeatureSet.values().map { it.toString() })
    }

    @Test
    fun alreadyAcceptedIsAClientErrorEqualByMessage() {
        val error = ResourceShareInvitationAlreadyAcceptedException { message = "accepted before" }
        assertIs<RamException>(error)
        assertEquals("accepted before", error.message)
        // A modeled service error is classed as a Client error, which AwsDefaultRetryPolicy does
        // not retry.
        assertEquals(ServiceException.ErrorType.Client, error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
        assertEquals(error, ResourceShareInvitationAlreadyAcceptedException { message = "accepted before" })
        // Equality depends on the message, so copying with another message gives an unequal
        // exception.
        assertNotEquals(error, error.copy { message = "other" })
    }
}

/*
 * Models the invitation status as a closed set of singletons plus a fallback that keeps any
 * unrecognised string, so parsing a status from the service never fails on new values.
 */
package aws.sdk.kotlin.services.ram.model

/**
 * Known values are singletons; any other string from the service is kept in SdkUnknown.
 */
sealed class ResourceShareInvitationStatus {
    abstract val value: String

    object Accepted : ResourceShareInvitationStatus() {
        override val value: String = "ACCEPTED"
        override fun toString(): String = value
    }

    object Expired : ResourceShareInvitationStatus() {
        override val value: String = "EXPIRED"
        override fun toString(): String = value
    }

    object Pending : ResourceShareInvitationStatus() {
        override val value: String = "PENDING"
        override fun toString(): String = value
    }

    object Rejected : ResourceShareInvitationStatus() {
        override val value: String = "REJECTED"
        override fun toString(): String = value
    }
    /**
     * A data class, so two unknown values holding the same string compare equal.
     */
    data class SdkUnknown(override val value: String) : ResourceShareInvitationStatus() {
        override fun toString(): String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. "PENDING" gives the Pending object, while
         * "pending" or "DECLINED" becomes SdkUnknown holding that string.
         */
        fun fromValue(str: String): ResourceShareInvitationStatus = when (str) {
            "ACCEPTED" -> Accepted
            "EXPIRED" -> Expired
            "PENDING" -> Pending
            "REJECTED" -> Rejected
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the four known objects; SdkUnknown values never appear here.
         */
        fun values(): List<ResourceShareInvitationStatus> = listOf(
            Accepted,
            Expired,
            Pending,
            Rejected,
        )
    }
}

/*
 * Maps resource-share feature-set strings to a sealed type: fromValue returns one of three
 * singletons for an exact, case-sensitive match and wraps any other string in SdkUnknown, so
 * unrecognized values keep their text through value and toString.
 */
package aws.sdk.kotlin.services.ram.model

sealed class ResourceShareFeatureSet {
    abstract val value: String

    object CreatedFromPolicy : ResourceShareFeatureSet() {
        override val value: String = "CREATED_FROM_POLICY"
        override fun toString(): String = value
    }

    object PromotingToStandard : ResourceShareFeatureSet() {
        override val value: String = "PROMOTING_TO_STANDARD"
        override fun toString(): String = value
    }

    object Standard : ResourceShareFeatureSet() {
        override val value: String = "STANDARD"
        override fun toString(): String = value
    }
    /**
     * A data class, so SdkUnknown("X") equals another SdkUnknown("X").
     */
    data class SdkUnknown(override val value: String) : ResourceShareFeatureSet() {
        override fun toString(): String = value
    }

    companion object {
        fun fromValue(str: String): ResourceShareFeatureSet = when (str) {
            "CREATED_FROM_POLICY" -> CreatedFromPolicy
            "PROMOTING_TO_STANDARD" -> PromotingToStandard
            "STANDARD" -> Standard
            else -> SdkUnknown(str)
        }

        /**
         * Holds only the three known objects, never SdkUnknown.
         */
        fun values(): List<ResourceShareFeatureSet> = listOf(
            CreatedFromPolicy,
            PromotingToStandard,
            Standard,
        )
    }
}

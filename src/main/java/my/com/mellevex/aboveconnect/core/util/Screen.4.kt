package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over Screen can cover every subclass without an else branch.
 */
sealed class Screen {

    /**
     * Fields are plain String and Boolean, so no custom serializers are needed.
     */
    @Serializable
    data class DistributorTokenMenuScreen (
        val json: String
    ) : Screen()

    @Serializable
    data class DistributorTransferTokenScreen (
        val json: String
    ) : Screen()

    @Serializable
    data class DistributorTokenHistoryScreen (
        val json: String
    ) : Screen()

    @Serializable
    data class DistributorTransferTicketScreen (
        val json: String,
        val isSell: Boolean,
    ) : Screen()

}

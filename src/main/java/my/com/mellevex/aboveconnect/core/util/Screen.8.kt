package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

// Screen types, each carrying its JSON payloads or no payload at all.
sealed class Screen {

    @Serializable
    data class MerchantSalesScreen(val json: String) : Screen()

    @Serializable
    data class MerchantSettingsScreen(val json: String) : Screen()

    /**
     * Event and transaction travel as two separate JSON strings rather than one combined payload.
     */
    @Serializable
    data class MerchantViewTransactionScreen(
        val eventJson: String,
        val transactionJson: String
    ) : Screen()

    @Serializable
    data object MyTicketsScreen : Screen()

}

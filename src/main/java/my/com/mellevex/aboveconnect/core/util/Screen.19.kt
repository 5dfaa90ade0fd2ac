package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

sealed class Screen {
    @Serializable
    data object UserSettingScreen : Screen()
    @Serializable
    data object TokenHomeScreen : Screen()
    @Serializable
    data class WebView(
        val title: String,
        val url: String
    ) : Screen()

    @Serializable
    data class ViewTransactionScreen(
        val transactionJson: String
    ) : Screen()


    /**
     * All three arguments are JSON text, so callers encode the objects first and the screen
     * decodes them.
     */
    @Serializable
    data class TicketPurchaseStatusScreen(
        val eventJson: String,
        val checkoutStatusJson: String,
        val orderStatusJson: String
    ) : Screen()

}

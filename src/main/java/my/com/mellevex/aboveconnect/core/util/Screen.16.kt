package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen {

    @Serializable
    data class OrganiserViewAdmissionScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserViewTransactionScreen(
        val eventJson: String,
        val transactionJson: String
    ) : Screen()



    @Serializable
    data class OrganiserViewOrderScreen(
        val eventJson: String,
        val orderJson: String
    ) : Screen()

}

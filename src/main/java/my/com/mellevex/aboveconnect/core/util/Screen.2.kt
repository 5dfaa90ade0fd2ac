package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so all screens are declared here; each passes its data as serialized JSON strings.
 */
sealed class Screen {

    @Serializable
    data class DistributorAddDistributorScreen(val json: String) : Screen()

    /**
     * Needs two JSON payloads, the event and the distributor, encoded separately.
     */
    @Serializable
    data class DistributorApproveDistributorScreen(val eventJson: String, val distributorJson: String) : Screen()

    @Serializable
    data class DistributorQRCodeScreen(val json: String) : Screen()

    @Serializable
    data class DistributorSettingScreen(val json: String) : Screen()
}

package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen {
    @Serializable data object LoginScreen : Screen()
    @Serializable data object InboxScreen : Screen()
    @Serializable data object HomeScreen : Screen()
    @Serializable data object HistoryScreen : Screen()
    @Serializable data object SettingScreen : Screen()

    @Serializable data class MerchantOtherEventScreen(val json: String) : Screen()
    @Serializable data class MerchantMenuScreen(val json: String) : Screen()
    @Serializable data class MerchantQRCodeScreen(val json: String) : Screen()

}

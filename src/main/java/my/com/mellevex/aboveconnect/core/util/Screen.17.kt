package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen {

    @Serializable
    data object LoginScreen : Screen()

    @Serializable
    data object RegisterScreen : Screen()

    @Serializable
    data object ProfileScreen : Screen()

    @Serializable
    data object ResetPasswordScreen : Screen()

    @Serializable
    data class SPAYPaymentScreen(val json:String) : Screen()

    @Serializable
    data class PhotoListScreen(
        val title : String, val urlList: List<String>, val currentIndex:Int
    ) : Screen()

    @Serializable
    data class PhotoScreen(
        val url: String
    ) : Screen()
}

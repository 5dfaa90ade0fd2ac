package my.com.mellevex.aboveconnect.core.presentation.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB; the leading FF makes each color fully opaque.
 */
val PrimaryBlueColor = Color(0xFF2F73FE)
val PrimaryColor = Color(0xFF000000)
val SecondaryColor = Color(0xFF1F265E)
val TertiaryColor = Color(0xFFA6C1D9)
val HighlightColor = Color(0xFF87D0FF)
val GreyColor = Color(0xFF9E9E9E)
val SecondaryGreyColor = Color(0xFFB1B1B1)
/**
 * Same value as SecondaryGreyColor, but a separate constant; changing one leaves the other.
 */
val TertiaryGreyColor = Color(0xFFB1B1B1)
val QuaternaryGreyColor = Color(0xFF979797)
val QuinaryGreyColor = Color(0xFF555555)
val IdleGreyColor = Color(0xFFD8D8D8)
val PrimaryAccentColor = Color(0xFF00007C)
val SecondaryAccentColor = Color(0xFF8E18BE)
val PrimaryAccentGreyColor = Color(0xFFCCDCE9)
val SecondaryAccentGreyColor = Color(0xFFE2EAF2)
val BackgroundColor = Color(0xFFFFFFFF)
val SuccessColor = Color(0xFF1EB326)

// Gold and grey-white theme colors
val PrimaryGoldColor = Color(0xFFA49949)
/**
 * End color of the left-to-right HeaderGradient that starts at PrimaryGoldColor.
 */
val SecondaryGoldColor = Color(0xFFFFEE7D)
val BackgroundGreyColor = Color(0xFFF4F4F4)
/**
 * Top color of the vertical CardGradient, fading to CardSecondaryGoldColor.
 */
val CardPrimaryGoldColor = Color(0xFFE9D883)
val CardSecondaryGoldColor = Color(0xFFF0F0F0)
val CardBackgroundGoldColor = Color(0xFFFFFED7)
val CardBorderGoldColor = Color(0xFFE1E3AC)

// Gradients
val HeaderGradient = Brush.horizontalGradient(
    colors = listOf(
        PrimaryGoldColor,
        SecondaryGoldColor
    )
)

// Card gradient (vertical)
val CardGradient = Brush.verticalGradient(
    colors = listOf(
        CardPrimaryGoldColor,
        CardSecondaryGoldColor
    )
)

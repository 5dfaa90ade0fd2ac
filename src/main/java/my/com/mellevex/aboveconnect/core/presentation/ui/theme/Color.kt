package my.com.mellevex.aboveconnect.core.presentation.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB; the leading FF makes each color fully opaque.
 */
val primaryBlueColor = Color(0xFF2F73FE)
val PrimaryColor = Color(0xFF000000)
val SecondaryColor = Color(0xFF1F265E)
val TertiaryColor = Color(0xFFA6C1D9)
val highlightColor = Color(0xFF87D0FF)
val greyColor = Color(0xFF9E9E9E)
val secondaryGreyColor = Color(0xFFB1B1B1)
/**
 * Same value as secondaryGreyColor, but a separate constant; changing one leaves the other.
 */
val tertiaryGreyColor = Color(0xFFB1B1B1)
val quaternaryGreyColor = Color(0xFF979797)
val quinaryGreyColor = Color(0xFF555555)
val IdleGreyColor = Color(0xFFD8D8D8)
val PrimaryAccentColor = Color(0xFF00007C)
val SecondaryAccentColor = Color(0xFF8E18BE)
val primaryAccentGreyColor = Color(0xFFCCDCE9)
val SecondaryAccentGreyColor = Color(0xFFE2EAF2)
val BackgroundColor = Color(0xFFFFFFFF)
val whiteColor = Color(0xFFFFFFFF)
val successColor = Color(0xFF1EB326)

// Gold and grey-white theme colors
val primaryGoldColor = Color(0xFFA49949)
/**
 * End color of the left-to-right headerGradient that starts at primaryGoldColor.
 */
val secondaryGoldColor = Color(0xFFFFEE7D)
val backgroundGreyColor = Color(0xFFF4F4F4)
/**
 * Top color of the vertical cardGradient, fading to CardSecondaryGoldColor.
 */
val CardPrimaryGoldColor = Color(0xFFE9D883)
val CardSecondaryGoldColor = Color(0xFFF0F0F0)
val cardBackgroundGoldColor = Color(0xFFFFFED7)
val cardBorderGoldColor = Color(0xFFE1E3AC)

// Gradients
val headerGradient = Brush.horizontalGradient(
    colors = listOf(
        primaryGoldColor,
        secondaryGoldColor
    )
)

// Card gradient (vertical)
val cardGradient = Brush.verticalGradient(
    colors = listOf(
        CardPrimaryGoldColor,
        CardSecondaryGoldColor
    )
)

/*
 * Holds shared spacing, padding, corner radius, blur and icon size values in dp for layouts.
 */
package my.com.mellevex.aboveconnect.core.presentation.ui.theme

import androidx.compose.ui.unit.dp

val spaceSmall = 8.dp
val spaceMedium = 16.dp
val spaceLarge = 24.dp
val spaceExtraLarge = 32.dp
// Steps below spaceSmall, and one between spaceLarge and spaceExtraLarge
val spaceExtraSmall = 4.dp
/**
 * Same 4.dp as spaceExtraSmall, but a separate constant; changing one leaves the other.
 */
val spaceVerySmall = 4.dp
val spaceLarge6 = 30.dp

val sidePaddingSmall = 29.dp
val sidePaddingMedium = 38.dp
val sidePadding = 47.dp
val paddingSmall = 8.dp
val blur = 12.dp
val unBlur = 0.dp
val cornerRadiusSmall = 8.dp
val cornerRadiusMedium = 16.dp
val cornerRadiusLarge = 24.dp

val iconSizeSmall = 16.dp
val iconSize = 24.dp

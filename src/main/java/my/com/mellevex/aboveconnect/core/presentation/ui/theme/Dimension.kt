package my.com.mellevex.aboveconnect.core.presentation.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing steps grow by 8dp: 8, 16, 24, 32.
 */
val SpaceSmall = 8.dp
val SpaceMedium = 16.dp
val SpaceLarge = 24.dp
val SpaceExtraLarge = 32.dp

val SidePaddingSmall = 29.dp
val SidePadding = 47.dp
val Blur = 12.dp
val UnBlur = 0.dp
val CornerRadiusSmall = 8.dp
val CornerRadiusMedium = 16.dp
val CornerRadiusLarge = 24.dp

package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Multipreview: the annotated screen preview in light and in dark mode.
 */
@PreviewLightDark
annotation class ScreenPreviews

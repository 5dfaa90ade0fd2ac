package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Multipreview: the annotated preview in light and in dark mode.
 */
@PreviewLightDark
annotation class LightDarkPreview

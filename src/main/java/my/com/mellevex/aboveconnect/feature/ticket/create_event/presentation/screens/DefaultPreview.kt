package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation used by the create ticket event screens.
 */
@Preview(showBackground = true)
annotation class DefaultPreview

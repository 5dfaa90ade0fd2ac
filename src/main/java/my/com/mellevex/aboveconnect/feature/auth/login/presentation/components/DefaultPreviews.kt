package my.com.mellevex.aboveconnect.feature.auth.login.presentation.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation used by the login components.
 */
@Preview(showBackground = true)
annotation class DefaultPreviews

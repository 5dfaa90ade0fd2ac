/*
 * Renders the select-event screen in the Compose preview for an organiser, with back and
 * navigation callbacks that do nothing.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import my.com.mellevex.aboveconnect.core.domain.models.UserType

@Preview
@Composable
private fun SelectEventScreenPreview() {
    val userType = UserType.ORGANISER

    SelectEventScreen(
        userType = userType,
        popBackStack = { },
        navTo = { _, _ ->

        }
    )
}

/*
 * Renders the referral screen in the IDE preview with navigation callbacks that do nothing.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@ScreenPreviews
@Composable
private fun EventReferralScreenPreview() {

    // The screen takes its event as a JSON string, so a default-constructed Event is serialized to
    // match that input.
    val eventJson = CommonUtils.toJsonString(Event())

    // The first two parameters keep their default values
    EventReferralScreen(
        eventJson = eventJson,
        popBackStack = {},
        navTo = { _, _ -> },
    )
}

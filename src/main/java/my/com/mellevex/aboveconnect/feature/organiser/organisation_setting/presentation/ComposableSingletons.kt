package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Each composable lambda is held as one shared instance, so recomposition reuses it. The preview
 * turns a default Event into JSON because OrganiserSettingScreen takes the event as a string. The
 * remembered no-op callbacks keep the same identity across recompositions.
 */
// Renamed: the Compose compiler writes its own ComposableSingletons$OrganiserSettingScreenKt class.
object ComposableSingletonsOrganiserSettingScreen {

    // Preview of the setting screen with an empty event
    internal val previewContent: @Composable () -> Unit = {
        OrganiserSettingScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = remember { {} },
            navTo = remember { { _: Screen, _: Boolean -> } },
        )
    }

    // Content of the save button
    internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.save).uppercase(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

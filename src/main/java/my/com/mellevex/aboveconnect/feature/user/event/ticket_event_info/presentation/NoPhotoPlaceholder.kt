/*
 * Shows a centred, full-width line of the no_photo string, padded by spaceMedium and styled as
 * theme bodyMedium.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside an AnimatedVisibility
 * content block, even though its body uses nothing from that scope.
 */
@Composable
internal fun AnimatedVisibilityScope.NoPhotoPlaceholder() {
    Text(
        text = stringResource(R.string.no_photo),
        modifier = Modifier
            .fillMaxWidth()
            .padding(spaceMedium),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

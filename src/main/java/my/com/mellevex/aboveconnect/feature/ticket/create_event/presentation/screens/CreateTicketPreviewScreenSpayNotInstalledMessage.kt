/*
 * Shows the spay-not-installed message as centred bodyLarge text, padded by spaceMedium on every
 * side.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

internal object CreateTicketPreviewScreenSpayNotInstalledMessage {
    /**
     * There is no receiver, so this text can sit in any layout. TextAlign.Center only takes effect
     * on lines narrower than the space the Text is given.
     */
    val content: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(spaceMedium),
            text = stringResource(id = R.string.spay_not_installed),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

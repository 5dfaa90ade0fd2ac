/*
 * Draws a 40dp QR code icon button that calls onQRCodeClick from the shared InputEvent when
 * tapped.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * Holds only the event callbacks; the screen's InputEvent decides what a tap does.
 */
internal class QrCodeButton(private val events: InputEvent) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A clickable Card makes the whole 40dp square the tap target with its own press feedback.
        // The transparent container leaves only the padded icon visible against whatever lies
        // behind it.
        Card(
            onClick = events.onQRCodeClick,
            modifier = Modifier.size(40.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
        ) {
            // Tinted onSurface to show on the screen background behind the button.
            Icon(
                imageVector = Icons.Filled.QrCode,
                contentDescription = stringResource(R.string.qr_code_icon_desc),
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(spaceSmall)
            )
        }
    }
}

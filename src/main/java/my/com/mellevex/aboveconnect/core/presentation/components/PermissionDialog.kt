/*
 * Shows a warning popup explaining why a permission is needed, with the wording and the confirm
 * action both chosen by whether the user has permanently declined it. When it is permanently
 * declined, the button asks to grant the permission and runs onGoToSettingsClick; otherwise it
 * shows OK and runs onOkClick. Dismissing always goes to onDismiss.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import android.Manifest
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

@Composable
fun PermissionDialog(
    permission: String,
    isPermanentlyDeclined: Boolean,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit,
    onGoToSettingsClick: () -> Unit
) {
    // Only the camera and notification permissions have a readable name. Any other permission
    // yields an empty string, which is inserted into the message text as it is.
    val permissionName = when (permission) {
        Manifest.permission.CAMERA -> stringResource(R.string.camera)
        Manifest.permission.POST_NOTIFICATIONS -> stringResource(R.string.notification)
        else -> ""
    }
    PopupDialog(
        icon = painterResource(R.drawable.icon_warning),
        iconDesc = stringResource(R.string.warning_icon_desc),
        iconColor = MaterialTheme.colorScheme.error,
        title = stringResource(R.string.warning),
        onDismiss = onDismiss,
        confirmText = if (
            isPermanentlyDeclined
        ) {
            stringResource(R.string.grant_permission)
        } else {
            stringResource(R.string.ok)
        },
        onConfirm = if (
            isPermanentlyDeclined
        ) {
            onGoToSettingsClick
        } else {
            onOkClick
        },
        content = {
            Text(
                text = if (
                    isPermanentlyDeclined
                ) {
                    stringResource(R.string.permission_permanent_decline, permissionName)
                } else {
                    stringResource(R.string.permission_decline, permissionName)
                },
                modifier = Modifier
                    .padding(
                        top = spaceSmall,
                        bottom = spaceMedium
                    )
                    .padding(horizontal = spaceMedium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

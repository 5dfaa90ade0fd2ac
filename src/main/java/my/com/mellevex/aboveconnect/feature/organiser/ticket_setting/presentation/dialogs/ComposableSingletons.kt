/*
 * Holds prebuilt composable lambdas for reuse in the photo-option dialog; each text lambda shows
 * one localized string in the theme's bodyLarge style.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * The RowScope receiver lets this lambda fill any slot whose content runs inside a row.
 */
val viewPhotoText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.view_photo), style = MaterialTheme.typography.bodyLarge)
}

val cameraOptionText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.camera_option), style = MaterialTheme.typography.bodyLarge)
}

val photoLibraryText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.photo_library), style = MaterialTheme.typography.bodyLarge)
}

/**
 * Passes false and three no-op callbacks, so the dialog content renders but reacts to no clicks.
 */
val previewDialogContent: @Composable (() -> Unit) = {
        AddTicketPhotoOptionDialogContent(false,
                {},
                {},
                {}
        )
}

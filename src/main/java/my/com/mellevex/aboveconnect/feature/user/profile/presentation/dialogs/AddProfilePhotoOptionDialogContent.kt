/*
 * Shows two stacked, full-width text buttons that pass clicks straight to the caller's camera and
 * photo-library callbacks. No state is kept here; the caller decides what each choice does. Each
 * button draws its label from a separate content object rather than inline text.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor

/**
 * Both callbacks are required and are called unchanged on each click of their button.
 */
@Composable
fun AddProfilePhotoOptionDialogContent(
    onCameraClick: () -> Unit,
    onPhotoLibraryClick: () -> Unit,
) {
    // The Column adds no spacing, so the two buttons sit edge to edge in the order camera, then
    // library.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Setting the minimum interactive size to 0.dp removes the enforced touch-target padding.
        // Together with the empty contentPadding, the button is only as tall as its label. The
        // override covers only this block, so the second button needs its own.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // The square shape and thin grey border at 49% alpha draw separator lines between the
            // options.
            TextButton(
                onClick = onCameraClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                ),
                border = BorderStroke(0.5.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
                contentPadding = PaddingValues(),
                content = ComposableSingletonsAddProfilePhotoOptionDialogContent.cameraOptionLabel
            )
        }

        // This matches the first button in every way except its callback and label.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            TextButton(
                onClick = onPhotoLibraryClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                ),
                border = BorderStroke(0.5.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
                contentPadding = PaddingValues(),
                content = ComposableSingletonsAddProfilePhotoOptionDialogContent.photoLibraryOptionLabel
            )
        }
    }
}

/**
 * Design-time preview only. The no-op lambdas mean clicks do nothing here.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox(
        alignment = Alignment.Center
    ) {
        AddProfilePhotoOptionDialogContent(
            onCameraClick = {},
            onPhotoLibraryClick = {}
        )
    }
}

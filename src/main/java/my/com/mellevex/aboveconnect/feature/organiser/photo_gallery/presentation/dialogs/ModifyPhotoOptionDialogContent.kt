/*
 * Renders two stacked, full-width, square-cornered text buttons: one labelled to mark a photo as
 * the cover and one to remove it. Neither button holds state. Each tap goes straight to the
 * caller's lambda, so whoever shows this content decides what marking or removing does.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.AacBaseTextStyleTitle
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor

/**
 * The caller owns all behaviour: onMarkClick runs when the first button is tapped and
 * onRemoveClick when the second is.
 */
@Composable
fun ModifyPhotoOptionDialogContent(
    onMarkClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drop the minimum touch-target size so the buttons sit flush against each other
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // PaddingValues() with no arguments removes the inner padding, so with the zero
            // minimum size each button's height comes from its text alone. The half-dp grey border
            // at 49% alpha outlines each row.
            TextButton(
                onClick = onMarkClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                ),
                border = BorderStroke(0.5.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
                contentPadding = PaddingValues()
            ) {
                // Setting the colour here as well as through contentColor keeps the label primary
                // blue, whatever content colour the button passes down.
                Text(
                    text = stringResource(R.string.mark_as_cover_photo),
                    style = AacBaseTextStyleTitle,
                    color = primaryBlueColor
                )
            }
        }
        // The override is scoped to each button on its own, so a button placed outside any
        // provider would get the default minimum touch size back and would not line up.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // This copies the first button's styling, so a visual change must be made in both
            // places to keep the rows matching.
            TextButton(
                onClick = onRemoveClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                ),
                border = BorderStroke(0.5.dp, quaternaryGreyColor.copy(alpha = 0.49f)),
                contentPadding = PaddingValues()
            ) {
                Text(
                    text = stringResource(R.string.remove_photo),
                    style = AacBaseTextStyleTitle,
                    color = primaryBlueColor
                )
            }
        }
    }
}

/**
 * This is a design-time preview only, and its empty lambdas make taps do nothing.
 */
@Composable
private fun Preview() {
    PreviewBox(Alignment.Center) {
        ModifyPhotoOptionDialogContent(
            onMarkClick = {},
            onRemoveClick = {}
        )
    }
}

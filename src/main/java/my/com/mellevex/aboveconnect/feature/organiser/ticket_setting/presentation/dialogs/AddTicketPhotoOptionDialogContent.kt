/*
 * Renders a full-width vertical stack of rectangular, thinly bordered text buttons that offer
 * photo actions: an optional view option, then camera, then photo library. No state is kept here;
 * each button only forwards its click to the matching callback, and the caller decides through
 * showViewPhoto whether the first row appears. All rows repeat the same colours, shape, border and
 * text style, so a change in look has to be made in each copy. A private preview shows the content
 * with every option visible.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor

/**
 * With showViewPhoto false only two rows render, Camera above Photo library; with true, View photo
 * is added on top, giving three.
 */
@Composable
fun AddTicketPhotoOptionDialogContent(
    showViewPhoto: Boolean,
    onViewPhotoClick: () -> Unit,
    onCameraClick: () -> Unit,
    onPhotoLibraryClick: () -> Unit,
) {
    // The column adds no spacing, so each row's 0.5dp border sits right against its neighbour's,
    // making a divider of roughly 1dp between rows.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Each option drops the minimum touch target so the buttons stack flush.
        if (showViewPhoto) {
            // Providing 0.dp turns off the Material minimum touch-target sizing, which would
            // otherwise grow the button toward 48dp and open gaps between rows; the override
            // covers only the button inside this block.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                // Empty contentPadding removes the default button padding, so the row's height
                // comes from the label and its own padding alone.
                TextButton(
                    onClick = onViewPhotoClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = primaryBlueColor,
                    ),
                    shape = RectangleShape,
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = quaternaryGreyColor.copy(alpha = 0.49f),
                    ),
                    contentPadding = PaddingValues(),
                ) {
                    // The row height is the labelSmall line height plus 8dp, 4dp above and 4dp
                    // below.
                    Text(
                        text = "View photo",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontWeight = Bold,
                        ),
                        modifier = Modifier
                            .padding(
                                vertical = 4.dp,
                            ),
                    )
                }
            }
        }

        // The Camera row renders whatever the value of showViewPhoto.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            // Styled the same as the view row; only the click callback and the label differ.
            TextButton(
                onClick = onCameraClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor,
                ),
                shape = RectangleShape,
                border = BorderStroke(
                    width = 0.5.dp,
                    color = quaternaryGreyColor.copy(alpha = 0.49f),
                ),
                contentPadding = PaddingValues(),
            ) {
                Text(
                    text = "Camera",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = Bold,
                    ),
                    modifier = Modifier
                        .padding(
                            vertical = 4.dp,
                        ),
                )
            }
        }

        // Photo library is always the last row in the stack.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            TextButton(
                onClick = onPhotoLibraryClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor,
                ),
                shape = RectangleShape,
                border = BorderStroke(
                    width = 0.5.dp,
                    color = quaternaryGreyColor.copy(alpha = 0.49f),
                ),
                contentPadding = PaddingValues(),
            ) {
                // Same bold labelSmall style and 4dp vertical padding as the other labels, so
                // every row has the same height.
                Text(
                    text = "Photo library",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = Bold,
                    ),
                    modifier = Modifier
                        .padding(
                            vertical = 4.dp,
                        ),
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // PreviewBox centres the content, and the no-op callbacks mean taps in the preview do nothing.
    PreviewBox(Alignment.Center) {
        AddTicketPhotoOptionDialogContent(
            showViewPhoto = true,
            onViewPhotoClick = {},
            onCameraClick = {},
            onPhotoLibraryClick = {},
        )
    }
}

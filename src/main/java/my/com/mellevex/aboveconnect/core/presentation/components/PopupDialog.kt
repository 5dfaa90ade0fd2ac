/*
 * Draws a modal dialog on a rounded surface. From top to bottom it shows an optional tinted icon,
 * an optional title, the caller's content, and a row of up to two text buttons of equal width. A
 * back press or outside tap calls onDismiss, and so does the dismiss button. The confirm button
 * calls onConfirm when one is given and otherwise falls back to onDismiss. Each optional part
 * appears only when its parameter is non-null.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

//PopupDialog customised
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PopupDialog(
    icon: Painter? = null,
    iconDesc: String = stringResource(R.string.dialog_icon_desc),
    iconColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
    title: String? = null,
    onDismiss: () -> Unit,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    dismissText: String? = null,
    content: @Composable () -> Unit
) {
    // With the default DialogProperties, both a back press and an outside tap call onDismiss, but
    // nothing here hides the dialog, so onDismiss must change the caller's state to remove it from
    // composition.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        // Material 3 applies tonal elevation only when the colour equals the theme's surface
        // colour, so with the default white background this elevation adds no tint.
        Surface(
            shape = RoundedCornerShape(cornerRadiusMedium),
            color = backgroundColor,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spaceSmall gap sits above the icon, so the first visible element always gets
                // top spacing.
                icon?.let {
                    Spacer(Modifier.height(spaceSmall))
                    Icon(painter = icon, contentDescription = iconDesc, tint = iconColor)
                }
                title?.let {
                    // When an icon is present its spacer already pads the top, so the title adds
                    // none and sits directly under the icon.
                    if (icon == null) {
                        Spacer(Modifier.height(spaceSmall))
                    }
                    Text(text = title, style = MaterialTheme.typography.titleLarge)
                }
                // The content gets no padding here, so any spacing around it has to come from the
                // caller's composable.
                content()

                // Each button appears only when its text is non-null. If both texts are null the
                // row is empty, and only a back press or an outside tap can close the dialog.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    dismissText?.let {
                        // Providing 0.dp turns off minimum touch-target enforcement, so together
                        // with the empty contentPadding the buttons take no extra space beyond
                        // their own defaults.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                            // weight(1f) splits the row equally when both buttons show, and a lone
                            // button fills the whole width. The thin translucent border draws the
                            // dividing lines between the buttons.
                            TextButton(
                                onClick = onDismiss, modifier = Modifier.weight(1f),
                                shape = RectangleShape,
                                border = BorderStroke(
                                    0.5.dp,
                                    quaternaryGreyColor.copy(alpha = 0.49f)
                                ),
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = primaryBlueColor,
                                ),
                                contentPadding = PaddingValues(),
                            ) {
                                Text(text = dismissText, style = MaterialTheme.typography.bodyLarge)
                            }
                        }
                    }
                    confirmText?.let {
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                            // When onConfirm is null this button just dismisses, so a
                            // single-button notice dialog only needs confirmText.
                            TextButton(
                                onClick = onConfirm ?: onDismiss, modifier = Modifier.weight(1f),
                                shape = RectangleShape,
                                border = BorderStroke(
                                    0.5.dp,
                                    quaternaryGreyColor.copy(alpha = 0.49f)
                                ),
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = primaryBlueColor,
                                ),
                                contentPadding = PaddingValues(),
                            ) {
                                Text(text = confirmText, style = MaterialTheme.typography.bodyLarge)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox {
        // Only a title and content are passed, so the preview shows no icon and no buttons.
        PopupDialog(onDismiss = {},title = "title") {
            Text(text = "Content")
        }
    }
}

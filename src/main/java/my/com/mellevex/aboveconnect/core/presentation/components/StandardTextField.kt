/*
 * Renders a labelled outlined text field in which a null text means "still loading". While
 * loading, the field is disabled, its placeholder cycles through a loading message with one to
 * three dots, and a Skeleton sized to the measured field height fades in over it. Once text is
 * non-null, the hint becomes the placeholder and every edit goes out through onValueChange, so the
 * caller holds the text state and feeds it back in. A password keyboard type adds masking and a
 * visibility toggle. Passing onFocused makes the field read-only and reports focus instead.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Pass text as null to show the loading state and any string, even empty, to show the editable
 * field. alwaysShowError keeps the supporting-text slot present even when error is blank.
 */
@Composable
fun StandardTextField(
    modifier: Modifier = Modifier,
    text: String? = null,
    label: String = "",
    hint: String = "",
    error: String = "",
    singleLine: Boolean = true,
    ellipsis: Boolean = false,
    enabled: Boolean = true,
    alwaysShowError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    onDone: () -> Unit = {},
    onFocused: (() -> Unit)? = null,
    onValueChange: (String) -> Unit
) {
    // The password toggle is local UI state that starts hidden and is not exposed to the caller.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // This starts at 0.dp, so the skeleton has no height until the field's first layout pass
    // writes the measured size.
    var height by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Only the effect below writes this value, and the placeholder slot reads it.
    var placeholder by remember { mutableStateOf("") }
    // The effect's coroutine body is not composable, so it resolves the loading string through
    // this captured context.
    val context = LocalContext.current

    // Keyed on text so that a non-null value cancels the running dot loop, and on hint so that a
    // changed hint shows. The effect also restarts on every edit, which only reassigns the hint.
    LaunchedEffect(key1 = text, key2 = hint) {
        if (text != null) {
            placeholder = hint
        } else {
            placeholder = ""
            // The first frame shows a single dot.
            var dotCount = 1
            // Animate the loading placeholder with 1 to 3 trailing dots while no text is available
            while (true) {
                placeholder = "${UiText.StringResource(R.string.load_data).asString(context)}${".".repeat(dotCount)}"
                delay(1000)
                // The dot count runs 1 → 2 → 3 → 1, since 3 % 3 + 1 = 1. The loop only ends when
                // the effect is cancelled by a key change or by leaving composition.
                dotCount = dotCount % 3 + 1
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the default empty label, no label row is composed and no space is reserved for it.
        if(!label.isBlank()) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        // The Box stacks the skeleton over the top-start of the text field.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // A null text is shown as an empty string. Password masking takes precedence over
            // ellipsis, so a password field never gets the ellipsis transformation.
            OutlinedTextField(
                value = text ?: "",
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Only gaining focus fires the callback. Losing focus is ignored.
                        if (onFocused != null && it.isFocused) {
                            onFocused()
                        }
                    }
                    .onGloballyPositioned {
                        // Converts the measured pixel height to dp so the skeleton overlay can
                        // match the field. For example, 168 px at density 3 gives 56.dp.
                        height = with(density) { it.size.height.toDp() }
                    },
                enabled = enabled && text != null,
                readOnly = onFocused != null,
                textStyle = MaterialTheme.typography.bodyLarge,
                placeholder = {
                    Text(
                        text = placeholder,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                },
                trailingIcon = if (enabled && keyboardType == KeyboardType.Password) {
                    {
                        // The icon and its description show the action a tap will take: an open
                        // eye while hidden and a crossed-out eye while visible.
                        IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                            Icon(
                                painter = painterResource(
                                    id = if (isPasswordVisible) R.drawable.icon_visible_off else R.drawable.icon_visible
                                ),
                                contentDescription = stringResource(if (isPasswordVisible) R.string.hide_password_icon_desc else R.string.show_password_icon_desc),
                                tint = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                } else null,
                supportingText = if (error.isBlank() && !alwaysShowError) null else {
                    {
                        // When alwaysShowError is set but error is blank, this renders an empty
                        // line that reserves the space. isError stays false in that case.
                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                },
                isError = error.isNotBlank(),
                visualTransformation = if (keyboardType == KeyboardType.Password && !isPasswordVisible) PasswordVisualTransformation()
                else if (ellipsis) EllipsisVisualTransformation()
                else VisualTransformation.None,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction),
                keyboardActions = KeyboardActions(onAny = { onDone() }),
                singleLine = singleLine,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Black,
                    errorBorderColor = MaterialTheme.colorScheme.error
                )
            )

            androidx.compose.animation.AnimatedVisibility(visible = text == null) {
                // The skeleton follows the last measured field height and is recomposed whenever
                // that height changes.
                Skeleton(modifier = Modifier.height(height))
            }
        }
    }
}

/**
 * The preview shows the loading state for three seconds, then an empty editable password field.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() = PreviewBox(Alignment.Center) {
    var text by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(key1 = Unit) {
        // Setting text to a non-null empty string cancels the dot loop, enables the field and
        // hides the skeleton.
        delay(3000)
        text = ""
    }

    // error is always non-blank here, so the error border and the supporting text are visible from
    // the start, alongside the password toggle.
    StandardTextField(
        modifier = Modifier.fillMaxWidth(),
        label = "Text Field",
        hint = "Text here...",
        text = text,
        error = "Missing text",
        keyboardType = KeyboardType.Password,
        onValueChange = { text = it }
    )
}

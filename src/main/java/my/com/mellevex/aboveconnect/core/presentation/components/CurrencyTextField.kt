/*
 * A Compose input for currency amounts whose text is owned by the caller: what the user types goes
 * out through onValueChange and must come back in as text. Formatting for display comes from
 * CurrencyVisualTransformation, so the string handed to onValueChange is the text as typed. A null
 * text marks the loading state. In that state a LaunchedEffect cycles a loading placeholder, and a
 * skeleton is drawn over the field, sized to the field's measured height.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * A non-blank error turns the field red and shows the message beneath it. reserveErrorSpace keeps
 * that space even while error is blank, so showing an error later doesn't push the layout down.
 */
@Composable
fun CurrencyTextField(
    modifier: Modifier = Modifier,
    text: String? = null,
    label: String = "",
    hint: String = "",
    error: String = "",
    enabled: Boolean = true,
    reserveErrorSpace: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    onDone: () -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // Starts at 0.dp and only takes the text field's measured size after the first layout, so the
    // skeleton has no height until then.
    var height by remember { mutableStateOf(0.dp) }
    // Holds the hint once text is present, and the animated loading label while text is null.
    var placeholderText by remember { mutableStateOf("") }
    val density = LocalDensity.current

    val context = LocalContext.current

    // While text is null, show a loading label with 1 to 3 trailing dots, cycling every second.
    LaunchedEffect(text, hint) {
        if (text != null)
            placeholderText = hint
        else {
            placeholderText = ""
            var dots = 1
            // This loops until the effect is cancelled, which happens when text or hint changes or
            // the field leaves composition.
            while (true) {
                placeholderText = UiText.StringResource(R.string.load_data).asString(context) + ".".repeat(dots)
                delay(1000)
                // Cycles the count 1 → 2 → 3 → 1, since (1 % 3) + 1 = 2, (2 % 3) + 1 = 3 and (3 %
                // 3) + 1 = 1.
                dots = (dots % 3) + 1
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank label, which is the default, leaves out the label row entirely.
        if (label.isNotBlank()) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The value is rebuilt on every recomposition with the selection at the end of the
            // text. For "1234567" that is position 7. Any caret the user places elsewhere is reset
            // to the end, and only the text of each edit is passed upward.
            OutlinedTextField(
                value = TextFieldValue(
                    text = text ?: "",
                    selection = TextRange(text?.length ?: 0)
                ),
                onValueChange = { onValueChange(it.text) },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Converts the measured pixel height to dp with the current density, so
                        // the skeleton below can match the field.
                        height = with(density) { it.size.height.toDp() }
                    },
                enabled = enabled,
                textStyle = MaterialTheme.typography.bodyLarge,
                placeholder = {
                    Text(
                        text = placeholderText,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = .32f),
                    )
                },
                supportingText = if (error.isNotBlank() || reserveErrorSpace) {
                    {
                        // Rendered even when error is empty as long as reserveErrorSpace is true,
                        // which keeps the slot's height.
                        Text(
                            text = error,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                } else null,
                visualTransformation = CurrencyVisualTransformation(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = imeAction
                ),
                keyboardActions = KeyboardActions {
                    // Built with the single-lambda KeyboardActions form, so onDone runs for
                    // whichever IME action is pressed, not only Done.
                    onDone()
                },
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Black,
                    errorBorderColor = MaterialTheme.colorScheme.error
                ),
                isError = error.isNotBlank(),
            )

            // Stacked in the same Box as the text field, so while text is null the skeleton covers
            // the field instead of sitting below it.
            androidx.compose.animation.AnimatedVisibility(
                visible = text == null
            ) {
                Skeleton(
                    modifier = Modifier.height(height)
                )
            }
        }
    }
}

/**
 * Shows three states: a loaded amount, a loading field with label, hint and error, and a loading
 * field with only a label.
 */
@LightDarkPreview
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        CurrencyTextField(
            modifier = Modifier.fillMaxWidth(),
            text = "1234567",
            onValueChange = {}
        )
        // With text null, the loading label replaces the "Placeholder" hint, so that hint never
        // appears here.
        CurrencyTextField(
            modifier = Modifier.fillMaxWidth(),
            label = "Label",
            hint = "Placeholder",
            error = "Error",
            text = null,
            onValueChange = {}
        )
        CurrencyTextField(
            modifier = Modifier.fillMaxWidth(),
            label = "Label",
            text = null,
            onValueChange = {}
        )
    }
}

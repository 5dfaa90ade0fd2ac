/*
 * Shows a read-only dropdown picker under an optional label, and reports the chosen entry's index
 * and text back to the caller. The field only displays `selected`, so the caller must feed a pick
 * back in for it to appear. A null `text` means the data is still loading. In that state the field
 * is disabled and cannot open, a placeholder cycles loading dots, and a skeleton covers the field.
 * Measuring the field's height during layout sizes that skeleton to match.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * `text` is only ever compared with null, as a loaded flag; its content is never displayed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownTextField(
    modifier: Modifier = Modifier,
    text: String? = null,
    label: String = "",
    hint: String = "",
    selected: String = "",
    enabled: Boolean = true,
    items: List<String>,
    onItemSelected: (index: Int, item: String) -> Unit
) {

    // region Variable
    val context = LocalContext.current
    // Cleared after a pick so the field does not keep focus once the menu closes.
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // Stays 0.dp until the field's first layout, so the skeleton has no height before then.
    var height by remember { mutableStateOf(0.dp) }
    var placeholder by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    // endregion Variable

    // region Update Hint
    // While text is not loaded yet, animate a "loading..." placeholder
    LaunchedEffect(text, hint) {
        // Null `text` is the loading state; an empty string counts as loaded.
        if (text == null) {
            placeholder = ""
            var dotCount = 1

            // Runs until the effect is cancelled, which happens when text or hint changes or the
            // field leaves composition; delay is where the cancellation takes effect.
            while (true) {
                placeholder = UiText.StringResource(R.string.load_data).asString(context) + ".".repeat(dotCount)
                delay(1000L)
                // Cycles the dot count 1, 2, 3, 1, …; from 3, (3 % 3) + 1 gives 1.
                dotCount = (dotCount % 3) + 1
            }
        } else {
            // Once loaded, the plain hint replaces the loading text as the placeholder.
            placeholder = hint
        }
    }
    // endregion Update Hint

    Column(modifier = modifier) {
        // Blank labels, including whitespace-only ones, take no space at all.
        if (label.isNotBlank()) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // TopStart alignment lays the skeleton over the field's top-left corner, so it covers the
        // field but not the label above it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Text field
            ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it && enabled && text != null }) {

                // Editing is ignored because the value only changes through `selected`, which the
                // caller updates from `onItemSelected`.
                OutlinedTextField(
                    value = selected,
                    onValueChange = {},
                    readOnly = true,
                    enabled = enabled && text != null,
                    placeholder = { Text(text = placeholder) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            height = with(density) { coordinates.size.height.toDp() }
                        }
                )

                // Dismissing the menu by tapping outside closes it without reporting a selection.
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Each index is the item's position in `items`, so callers can map it back to
                    // their own source list.
                    items.forEachIndexed { index, item ->
                        DropdownMenuItem(
                            text = { Text(text = item) },
                            onClick = {
                                onItemSelected(index, item)
                                expanded = false
                                focusManager.clearFocus()
                            }
                        )
                    }
                }
            }
            // Skeleton
            androidx.compose.animation.AnimatedVisibility(visible = (text == null)) {
                // Uses the measured field height so the overlay matches the text field's size.
                Skeleton(modifier = Modifier.height(height = height))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
    }
}

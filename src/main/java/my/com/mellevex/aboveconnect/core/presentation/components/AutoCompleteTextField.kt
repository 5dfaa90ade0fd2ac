/*
 * Renders a labelled autocomplete field whose dropdown items are filtered by a case-insensitive
 * substring match on the current value. A null value means the text is still loading: a
 * LaunchedEffect keyed on the value animates a loading placeholder, and a Skeleton is overlaid at
 * the height held in inputHeight. The expanded flag, inputHeight and the internal placeholder live
 * here and are passed to DropdownContent as MutableState objects, so that composable shares them
 * with this one.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.UiText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoCompleteTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    label: String = "",
    hint: String = "",
    placeholder: String = "",
    enabled: Boolean = true,
    items: List<String>,
    onValueChange: (String) -> Unit
) {
    val context = LocalContext.current
    val manager = LocalFocusManager.current
    val density = LocalDensity.current

    // Starts at 0.dp and is passed to DropdownContent as height; the Skeleton below reads whatever
    // value is stored here.
    val inputHeight = remember { mutableStateOf(0.dp) }
    val _placeholder = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }

    // A null or blank value keeps every item; value "ab" keeps "Cab" and "ABC" but drops "Bat".
    // The list is recomputed on each recomposition.
    val filteredItems = items.filter {
        value.isNullOrBlank() || it.contains(value, ignoreCase = true)
    }

    // Keyed on value, so any change cancels the running loop and restarts the effect; a non-null
    // value shows the hint and ends the effect.
    LaunchedEffect(key1 = value) {
        if (value != null) {
            _placeholder.value = hint
            return@LaunchedEffect
        }

        _placeholder.value = ""

        var dotCount = 1

        // While text is still loading, cycle the loading label through one to three dots.
        while (true) {
            _placeholder.value = "${
                UiText
                    .StringResource(R.string.load_data)
                    .asString(context)
            }${".".repeat(dotCount)}"

            // The delay is the loop's suspension point, so cancellation on a value change stops it
            // here.
            delay(1000)

            // Cycles the dot count 1 → 2 → 3 → 1.
            dotCount = dotCount % 3 + 1
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label row is omitted entirely when blank, so the field starts at the top of the
        // column.
        if (label.isNotBlank()) Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = {
                expanded.value = it
            }) {
                DropdownContent(
                    density = density,
                    manager = manager,
                    placeholder = placeholder,
                    text = value,
                    onValueChange = {
                        onValueChange(it)
                    },
                    enabled = enabled,
                    expanded = expanded,
                    height = inputHeight,
                    placeholder2 = _placeholder,
                    filteredItems = filteredItems
                )
            }

            // Visible only in the loading case (value null), overlaying the dropdown inside the
            // same Box.
            androidx.compose.animation.AnimatedVisibility(visible = value == null) {
                Skeleton(modifier = Modifier.height(inputHeight.value))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Preview renders an empty PreviewBox.
    PreviewBox(alignment = Alignment.Center) {
    }
}

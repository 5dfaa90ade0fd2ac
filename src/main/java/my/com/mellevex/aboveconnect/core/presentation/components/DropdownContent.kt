/*
 * Renders the text field and suggestion menu inside an ExposedDropdownMenuBox, with all state
 * owned by the caller and passed in as MutableState values or lambdas. Each keystroke reports the
 * text upward and opens the menu. The field writes its measured height into height. The menu lists
 * filteredItems exactly as given, since any filtering happens in the caller. Choosing an item
 * reports it through the same onValueChange as typing, closes the menu and clears focus.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall

/**
 * Editable field and suggestion menu of AutoCompleteTextField. Typing opens the menu; picking an
 * item reports it through onValueChange and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropdownContent(
    density: Density,
    manager: FocusManager,
    placeholder: String,
    text: String?,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    expanded: MutableState<Boolean>,
    height: MutableState<Dp>,
    placeholder2: MutableState<String>,
    filteredItems: List<String>
) {
    // A null text shows as empty and also disables the field. Because typing sets expanded to
    // true, a menu the user dismissed reopens on the next keystroke. A blank placeholder2, such as
    // "" or "   ", falls back to placeholder.
    OutlinedTextField(
        value = text ?: "",
        onValueChange = {
            onValueChange(it)
            expanded.value = true
        },
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(type = MenuAnchorType.PrimaryEditable)
            .onGloballyPositioned { coordinates ->
                // Shared with the skeleton, which takes the field's height.
                height.value = with(density) { coordinates.size.height.toDp() }
            },
        enabled = enabled && text != null,
        textStyle = MaterialTheme.typography.bodyLarge,
        placeholder = {
            // The loading label or hint, else the caller's placeholder.
            Text(
                text = placeholder2.value.ifBlank { placeholder },
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f),
                style = MaterialTheme.typography.bodyLarge
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(cornerRadiusSmall),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = Color.Black,
            errorBorderColor = MaterialTheme.colorScheme.error
        )
    )

    // The menu needs both enabled and expanded.value; a null text alone does not hide it.
    // Dismissing by tapping outside only collapses it, while picking an item also clears focus.
    ExposedDropdownMenu(
        expanded = enabled && expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        // With no match the menu shows the "no items" line.
        if (filteredItems.isEmpty()) {
            ComposableSingletonsAutoCompleteTextFieldKt.noItemText()
        }
        // The picked string goes through onValueChange, so it reaches the field only if the caller
        // feeds it back as text.
        filteredItems.forEach { item ->
            DropdownMenuItem(
                text = { Text(text = item) },
                onClick = {
                    onValueChange(item)
                    expanded.value = false
                    manager.clearFocus()
                }
            )
        }
    }
}

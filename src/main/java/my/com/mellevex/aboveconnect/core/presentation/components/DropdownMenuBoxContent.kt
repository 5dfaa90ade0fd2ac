/*
 * Renders a read-only outlined text field that anchors an exposed dropdown menu, drawn inside an
 * ExposedDropdownMenuBoxScope supplied by the caller. The class holds the shared MutableState
 * values: the field writes its measured height into height, reads placeholder, and both the
 * field's arrow and the menu follow expanded. The top-level functions build the slot lambdas for
 * the placeholder, trailing icon, error text and menu rows. Picking a row reports its index and
 * text, then closes the menu and clears focus. Dismissing the menu also clears focus and closes
 * it.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall

/**
 * Internal composable for rendering dropdown content
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DropdownMenuBoxContent(
    private val localDensity: Density,
    private val error: String,
    private val text: String?,
    private val enabled: Boolean,
    private val focusManager: FocusManager,
    private val height: MutableState<Dp>,
    private val placeholder: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val items: List<String>,
    private val onItemSelected: (Int, String) -> Unit,
) {
    /**
     * Must be called from inside ExposedDropdownMenuBox content, because menuAnchor and
     * ExposedDropdownMenu are members of that scope.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Brings menuAnchor and ExposedDropdownMenu into reach for the field and menu below.
        with(scope) {
            // A null text shows as empty, so the placeholder appears. onValueChange ignores input
            // and readOnly is set, so the shown text only changes when the caller passes a new
            // text. The PrimaryNotEditable anchor lets taps toggle the menu without raising a
            // keyboard.
            OutlinedTextField(
                value = text ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(type = MenuAnchorType.PrimaryNotEditable)
                    .onGloballyPositioned { coordinates ->
                        val height = localDensity.run { coordinates.size.height.toDp() }
                        // The qualified this is needed because the local val height shadows the
                        // property. The pixel height is converted to dp and rewritten on every
                        // layout pass; for example, 168 px at density 3 gives 56 dp.
                        this@DropdownMenuBoxContent.height.value = height
                    },
                enabled = enabled,
                readOnly = true,
                textStyle = MaterialTheme.typography.bodyLarge,
                placeholder = DropdownMenuBoxPlaceholderContent(placeholder = placeholder),
                trailingIcon = DropdownMenuBoxTrailingIconContent(
                    enabled = enabled,
                    expanded = expanded
                ),
                supportingText = if (error.isBlank()) {
                    // A blank error, whether empty or only whitespace, leaves no supporting-text
                    // slot. isError is then false, so the border uses the primary colour when
                    // focused and black otherwise.
                    null
                } else {
                    // A non-blank error is shown below the field in the error colour, and isError
                    // switches the border to errorBorderColor.
                    DropdownMenuBoxErrorContent(error = error)
                },
                isError = error.isNotBlank(),
                singleLine = true,
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Black,
                    errorBorderColor = MaterialTheme.colorScheme.error
                )
            )
            // The trailing icon uses the same enabled-and-expanded test, so the arrow always
            // matches whether the menu is shown. On dismiss, focus is cleared before expanded is
            // reset, so the field does not stay focused after the menu closes.
            ExposedDropdownMenu(
                expanded = enabled && expanded.value, // Only show menu if enabled and expanded
                onDismissRequest = {
                    focusManager.clearFocus()
                    expanded.value = false
                },
                shape = RectangleShape,
                containerColor = Color.White,
                content = DropdownMenuBoxMenuContent(
                    items = items,
                    focusManager = focusManager,
                    onItemSelected = onItemSelected,
                    expanded = expanded,
                )
            )
        }
    }
}

// Placeholder slot: the hint or loading label, faded.
internal fun DropdownMenuBoxPlaceholderContent(
    placeholder: MutableState<String>
): @Composable () -> Unit = {
    Text(
        text = placeholder.value,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f),
        style = MaterialTheme.typography.bodyLarge
    )
}

// Trailing slot: the arrow points up only while the menu shows, which needs the field enabled.
@OptIn(ExperimentalMaterial3Api::class)
internal fun DropdownMenuBoxTrailingIconContent(
    enabled: Boolean,
    expanded: MutableState<Boolean>
): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled && expanded.value)
}

// Supporting-text slot: the error message.
internal fun DropdownMenuBoxErrorContent(
    error: String
): @Composable () -> Unit = {
    Text(
        text = error,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium
    )
}

// Menu rows: picking one reports its index and text, closes the menu and clears focus.
internal fun DropdownMenuBoxMenuContent(
    items: List<String>,
    focusManager: FocusManager,
    onItemSelected: (Int, String) -> Unit,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    items.forEachIndexed { index, item ->
        DropdownMenuItem(
            text = { Text(text = item) },
            onClick = {
                onItemSelected(index, item)
                expanded.value = false
                focusManager.clearFocus()
            }
        )
    }
}

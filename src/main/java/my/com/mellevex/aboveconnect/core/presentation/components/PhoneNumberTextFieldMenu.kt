package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.domain.models.Country
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall

/**
 * Country code field and country menu on the left of PhoneNumberTextField. Picking a country
 * clears the local number and reports the new dial code alone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.PhoneNumberTextFieldMenu(
    error: String,
    manager: FocusManager,
    textFieldWidth: Dp,
    isExpanded: Boolean,
    country: Country?,
    expanded: (Boolean) -> Unit,
    selectedCountry: (Country?) -> Unit,
    countries: ArrayList<Country>,
    onValueChange: (String) -> Unit,
    phoneNumberWithoutCode: (String) -> Unit
) {
    // The right corners are square so this field sits flush against the number field.
    OutlinedTextField(
        value = country?.code ?: "",
        onValueChange = {},
        modifier = Modifier
            // Twice the number field's measured height: room for the code and the arrow.
            .width(textFieldWidth * 2)
            .menuAnchor(type = MenuAnchorType.PrimaryNotEditable),
        readOnly = true,
        textStyle = MaterialTheme.typography.bodyLarge,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) },
        isError = error.isNotBlank(),
        singleLine = true,
        shape = RoundedCornerShape(
            topStart = cornerRadiusSmall,
            topEnd = 0.dp,
            bottomStart = cornerRadiusSmall,
            bottomEnd = 0.dp
        ),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = Color.Black,
            errorBorderColor = MaterialTheme.colorScheme.error
        )
    )

    ExposedDropdownMenu(
        expanded = isExpanded,
        onDismissRequest = {
            manager.clearFocus()
            expanded(false)
        },
        matchTextFieldWidth = false
    ) {
        countries.forEach { item ->
            DropdownMenuItem(
                text = { Text(text = "${item.name} (${item.code})") },
                onClick = {
                    selectedCountry(item)
                    phoneNumberWithoutCode("")
                    onValueChange(item.code)
                    expanded(false)
                    manager.clearFocus()
                }
            )
        }
    }
}

// Sample countries for previews; the app takes its list from the general profile.
val DefaultCountries = arrayListOf(
    Country(name = "Malaysia", code = "+60"),
    Country(name = "Singapore", code = "+65"),
    Country(name = "Indonesia", code = "+62")
)

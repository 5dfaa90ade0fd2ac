/*
 * Phone number input that pairs a country-code dropdown with a field for the local part of the
 * number. The selected country and the local digits live in remembered state here. The menu and
 * the text field both report the full number upward as country code plus local digits. Each new
 * `text` from the caller has the selected code stripped off before it is shown.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.domain.models.Country
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall

/**
 * `text` is the full number, code included; with an empty `countries` list no country is selected
 * and numbers are reported without a code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumberTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    title: String = "",
    hint: String = "",
    error: String = "",
    countries: ArrayList<Country>,
    enabled: Boolean = true,
    isError: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    onKeyboardAction: () -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    val density = LocalDensity.current
    val manager = LocalFocusManager.current
    // Measured from the outlined field below and handed to the menu; it stays 0.dp until the first
    // layout pass.
    var textFieldWidth by remember { mutableStateOf(0.dp) }
    var expanded by remember { mutableStateOf(false) }

    // Picks the country named "Malaysia", else the first in the list, else null for an empty list.
    // Because `remember` has no keys, a later change to `countries` does not re-pick it.
    var selectedCountry by remember {
        mutableStateOf(countries.find { it.name == "Malaysia" } ?: countries.firstOrNull())
    }

    // The digits after the country code, which is what the field shows; this starts empty until
    // the effect below fills it from `text`.
    var phoneNumberWithoutCode by remember { mutableStateOf("") }

    // Keyed on Unit, so this runs once per entry into the composition. When the text is blank, it
    // reports the default country's code so the caller's value starts with the prefix.
    LaunchedEffect(Unit) {
        selectedCountry?.let { if (text.isBlank()) onValueChange(it.code) }
    }

    // Reruns on every new `text` and strips the selected code when present. For example, code "60"
    // and text "60123" give "123"; text "123" does not start with the code, so it is kept whole.
    LaunchedEffect(text) {
        phoneNumberWithoutCode =
            selectedCountry?.let { if (text.startsWith(it.code)) text.substring(it.code.length) else text } ?: text
    }

    Column(modifier = modifier) {
        // The title line is drawn only for a non-blank title, so an empty default adds no spacing.
        if (title.isNotBlank()) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it },
            ) {
                // Gets the values and their setters, so choices in the menu update the country,
                // local number and expansion state held here.
                PhoneNumberTextFieldMenu(
                    error = error,
                    manager = manager,
                    textFieldWidth = textFieldWidth,
                    isExpanded = expanded,
                    country = selectedCountry,
                    expanded = { expanded = it },
                    selectedCountry = { selectedCountry = it },
                    countries = countries,
                    onValueChange = onValueChange,
                    phoneNumberWithoutCode = { phoneNumberWithoutCode = it }
                )
            }

            // The start corners are square and the end corners rounded, matching its place next to
            // the menu in the row.
            OutlinedTextField(
                value = phoneNumberWithoutCode,
                onValueChange = { value ->
                    phoneNumberWithoutCode = value
                    onValueChange((selectedCountry?.code ?: "") + value)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        textFieldWidth = with(density) { coordinates.size.height.toDp() }
                    },
                enabled = enabled,
                textStyle = MaterialTheme.typography.bodyLarge,
                placeholder = {
                    Text(
                        text = hint,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                supportingText = if (error.isBlank() && !isError) null else {
                    {
                        // The error line appears when either `error` is non-blank or `isError` is
                        // true. With `isError` alone the line is present but empty.
                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                },
                isError = isError || error.isNotBlank(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = imeAction,
                ),
                keyboardActions = KeyboardActions(onAny = { onKeyboardAction() }),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = cornerRadiusSmall,
                    bottomStart = 0.dp,
                    bottomEnd = cornerRadiusSmall
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Black,
                    errorBorderColor = MaterialTheme.colorScheme.error,
                )
            )
        }
    }
}

/**
 * Renders the field with sample values inside `PreviewBox`.
 */
@Preview
@Composable
private fun Preview() {
    // `text` is non-blank, so the first effect reports no code. "abc" is then shown whole unless
    // it starts with the default country's code.
    PreviewBox(alignment = Alignment.Center) {
        PhoneNumberTextField(
            text = "abc",
            title = "Field 1",
            hint = "Please enter something",
            error = "",
            countries = DefaultCountries,
            enabled = true,
            isError = false,
            imeAction = ImeAction.Done,
            onKeyboardAction = {},
            onValueChange = {},
        )
    }
}

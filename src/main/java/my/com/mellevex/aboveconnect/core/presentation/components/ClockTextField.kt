/*
 * Shows a labelled, read-only outlined text field whose value is picked through TimePickerDialog
 * instead of being typed. Gaining focus sets a local flag, and the dialog is composed while that
 * flag is true. Dismissing the dialog clears the flag and the focus. A picked time is formatted by
 * CommonUtils.formatToString and passed to onValueChange, so the caller owns the string and must
 * pass it back in as value for the field to change.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.AppTheme
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils

@Composable
fun ClockTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    hint: String = "",
    error: String = "",
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Plain remember, so the flag is not kept across a configuration change; it becomes true only
    // in onFocusChanged below and goes back to false only in onDismissRequest.
    val isFocused = remember { mutableStateOf(false) }

    if ( isFocused.value ) {
        // if value can't be converted to type LocalTime, show current time
        val time: LocalTime = CommonUtils.stringToTime(value)
            ?: ZonedDateTime.now().toLocalTime().truncatedTo(ChronoUnit.MINUTES)
        // The dialog opens at the parsed current value, or otherwise at the current time; for
        // example, at 14:37:52 the fallback is truncated to 14:37, dropping seconds and
        // nanoseconds.
        TimePickerDialog(
            selectedTime = time,
            onDismissRequest = {
                isFocused.value = false
                focusManager.clearFocus()
            },
            onTimeSelected = {
                focusManager.clearFocus()
                onValueChange(CommonUtils.formatToString(it))
            },
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // Only gaining focus is handled here; losing focus does not touch the flag.
        val fieldModifier: Modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    isFocused.value = true
                }
            }
        val shape: Shape = RoundedCornerShape(cornerRadiusSmall)
        val colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = Color.Black,
            errorBorderColor = MaterialTheme.colorScheme.error,
        )
        // readOnly stops keyboard edits, so new values come only from the picker; with enabled
        // false the field cannot take focus, so the dialog never opens.
        OutlinedTextField(
            modifier = fieldModifier,
            value = value,
            enabled = enabled,
            readOnly = true,
            textStyle = MaterialTheme.typography.bodyLarge,
            placeholder = {
                Text(
                    text = hint,
                    style = MaterialTheme.typography.bodyLarge
                )
            },
            supportingText =
            if ( error.isNotBlank() ) {
                {
                    Text(
                        text = error,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            } else {
                // Both the supporting text and isError use error.isNotBlank(), so a
                // whitespace-only error shows neither the message nor the error styling.
                null
            },
            isError = error.isNotBlank(),
            singleLine = true,
            onValueChange = onValueChange,
            shape = shape,
            colors = colors,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview keeps the value in rememberSaveable and writes each picked time back, which is
    // the loop any caller must close.
    PreviewBox(
        alignment = Alignment.Center,
        content = {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.surface,
                ) {

                    var timeOne: String by rememberSaveable { mutableStateOf("") }
                    ClockTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = timeOne,
                        label = "Time Field",
                        hint = "Sample Hint",
                        error = "",
                        onValueChange = { timeOne = it },
                    )
                }
            }
        }
    )
}

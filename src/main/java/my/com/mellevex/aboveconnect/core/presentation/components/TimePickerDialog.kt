/*
 * Shows a Material 3 time picker inside a dialog, starting at the given time. Confirming reports
 * the picked hour and minute as a LocalTime and then closes the dialog; cancelling or dismissing
 * only closes it. The picker state belongs to the dialog, so callers see the choice only through
 * onTimeSelected.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalTime
import java.time.ZonedDateTime

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    selectedTime: LocalTime,
    onDismissRequest: () -> Unit,
    onTimeSelected: (time: LocalTime) -> Unit
) {
    // Only the hour and minute of selectedTime seed the state, so its seconds and nanoseconds are
    // dropped.
    val state = rememberTimePickerState(
        selectedTime.hour,
        selectedTime.minute
    )

    // The time is reported before onDismissRequest runs, so the caller gets the value before its
    // close handling. For example, a picker showing 14:05 yields LocalTime.of(14, 5) with zero
    // seconds.
    val confirmButton: @Composable () -> Unit = {
        TextButton(onClick = {
            onTimeSelected(
                LocalTime.of(state.hour, state.minute)
            )
            onDismissRequest()
        }, colors = ButtonDefaults.textButtonColors(
            contentColor = primaryBlueColor
        )) {
            Text(
                "OK",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    // Cancel passes the dismiss callback straight through, so no time is reported.
    val dismissButton: @Composable () -> Unit = {
        TextButton(onClick = onDismissRequest, colors = ButtonDefaults.textButtonColors(
            contentColor = primaryBlueColor
        )) {
            Text(
                "CANCEL",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    // DatePickerDialog serves only as the dialog frame, with its content slot holding the time
    // picker. A dismiss from outside the buttons also skips onTimeSelected.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        dismissButton = dismissButton

    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Select Time",
                modifier = Modifier.padding(
                    spaceMedium
                ),
                style = MaterialTheme.typography.bodyLarge
            )
            TimePicker(
                state = state,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

}

@Preview
@Composable
private fun Preview() {
    // The preview starts at the current local time, and its callbacks do nothing.
    val now = ZonedDateTime.now().toLocalTime()
    PreviewBox {
        TimePickerDialog(
            selectedTime = now,
            onDismissRequest = {
            },
            onTimeSelected = { _ ->
            }
        )
    }
}

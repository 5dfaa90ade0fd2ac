/*
 * Shows a Material 3 date picker dialog that reports a chosen calendar day as a ZonedDateTime.
 * Dates go into the picker as UTC epoch millis and come back as midnight in the caller's zone.
 * When startDateTime is given, days and years before it are blocked.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.primaryBlueColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * selectedDateTime sets both the initial selection and the zone of the result. startDateTime, when
 * non-null, is the lower bound for selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    selectedDateTime: ZonedDateTime,
    startDateTime: ZonedDateTime? = null,
    onDismissRequest: () -> Unit,
    onDateSelected: (ZonedDateTime) -> Unit
) {
    // withZoneSameLocal(UTC) keeps the local date and time fields and reads them as UTC. This way
    // the picker, which works in UTC millis, highlights the same calendar day the caller sees
    // locally.
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDateTime.withZoneSameLocal(ZoneOffset.UTC)
            .toInstant().toEpochMilli(),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The bound is converted the same way and compared with its time of day included.
                // If startDateTime is later than midnight, a day whose millis mark its UTC
                // midnight counts as earlier than the bound on that same day.
                if (startDateTime != null && utcTimeMillis < startDateTime.withZoneSameLocal(
                        ZoneOffset.UTC
                    ).toInstant().toEpochMilli()
                ) {
                    return false
                }
                // Days on or after the bound fall back to the default rule.
                return super.isSelectableDate(utcTimeMillis)
            }

            override fun isSelectableYear(year: Int): Boolean {
                // Years before the bound's year are left out of the year list. Later years fall
                // back to the default rule.
                if (startDateTime != null && year < startDateTime.year) {
                    return false
                }
                return super.isSelectableYear(year)
            }
        }
    )

    // Confirm does nothing while no day is selected, so the dialog stays open until one is picked.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    pickerState.selectedDateMillis?.let { selectedDateMillis ->
                        val date = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneOffset.UTC)
                            .toLocalDate()
                        // The picked millis are read at UTC to get the calendar day. That day is
                        // then placed at 00:00 in selectedDateTime's zone, so the original time of
                        // day is dropped.
                        val selectedDate = date.atStartOfDay(selectedDateTime.zone)
                        onDateSelected(selectedDate)
                        // Called after onDateSelected, so the result is delivered before the
                        // dialog is closed.
                        onDismissRequest()
                    }
                },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                )
            ) {
                Text(text = "Confirm")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = primaryBlueColor
                )
            ) {
                // Cancel only dismisses and never calls onDateSelected.
                Text(text = "Cancel")
            }
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and headline slots are replaced to apply the theme's spacing. The rest of
            // the picker keeps its defaults.
            DatePicker(
                state = pickerState,
                title = {
                    DatePickerDefaults.DatePickerTitle(
                        displayMode = pickerState.displayMode,
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = spaceMedium,
                                top = spaceMedium,
                                end = spaceMedium,
                                bottom = 0.dp
                            ),
                    )
                },
                headline = {
                    val formatter = remember { DatePickerDefaults.dateFormatter() }
                    DatePickerDefaults.DatePickerHeadline(
                        selectedDateMillis = pickerState.selectedDateMillis,
                        displayMode = pickerState.displayMode,
                        dateFormatter = formatter,
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                horizontal = spaceMedium,
                                vertical = 0.dp
                            )
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The bound is set one month after the initial date. The preview therefore opens on a day that
    // cannot be selected, with the earlier days disabled.
    val selectedDate = ZonedDateTime.now()
    PreviewBox {
        DatePickerDialog(
            selectedDateTime = selectedDate,
            startDateTime = selectedDate.plusMonths(1),
            onDismissRequest = {},
            onDateSelected = {}
        )
    }
}

/*
 * Shows a read-only date field that opens a date picker dialog once it gains focus, and reports
 * the chosen date as a string through onValueChange. A null value means data is still loading: the
 * field is disabled, a Skeleton sized to the field's measured height covers it, and the
 * placeholder cycles a loading message. The isFocused flag decides whether the dialog is shown,
 * and dismissing the dialog resets it. Picked dates go through CommonUtils.formatToString before
 * reaching the caller.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText

@Composable
fun CalendarTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    minDate: String? = null,
    label: String = "",
    hint: String = "",
    error: String = "",
    enabled: Boolean = true,
    onValueChange: (String) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current

    // Holds the text field's measured height in dp, set in onGloballyPositioned, so the loading
    // Skeleton matches the field; it stays 0.dp until the first layout pass.
    var height by remember { mutableStateOf(0.dp) }
    var placeholder by remember { mutableStateOf("") }
    var isFocused by remember { mutableStateOf(false) }
    var selectedDate by remember { mutableStateOf(ZonedDateTime.now()) }
    var minDateTime by remember { mutableStateOf<ZonedDateTime?>(null) }

    // Keyed on value, so any change restarts the effect: a non-null value cancels the running
    // loading loop and shows the hint instead.
    LaunchedEffect(value) {
        if (value != null) placeholder = hint

        else {
            // Cycle a loading placeholder with 1 to 3 dots until a value arrives
            placeholder = ""
            var count = 1
            // Runs until the coroutine is cancelled by a new value or by leaving composition;
            // delay is where that cancellation takes effect.
            while (true) {
                placeholder = UiText.StringResource(R.string.load_data).asString(context) + ".".repeat(count)
                delay(1000L)
                // Steps the dot count 1, 2, 3, then back to 1, since (3 % 3) + 1 = 1.
                count = (count % 3) + 1
            }
        }
    }

    // The dialog is composed only in this state, and the field is disabled while value is null, so
    // a loading field cannot open it.
    if (isFocused && value != null) {
        // Recomputed on every recomposition while focused; an unparseable value falls back to
        // today, and truncation drops the time so only the day is preselected.
        selectedDate = (CommonUtils.stringToZonedDateTime(value) ?: ZonedDateTime.now()).truncatedTo(ChronoUnit.DAYS)

        minDate?.let {
            minDateTime = CommonUtils.stringToZonedDateTime(minDate)

            // If minDate does not parse, minDateTime is null and the date is compared with itself,
            // so nothing is clamped. Otherwise, for example, a selected day before the minimum is
            // moved to the minimum's day at midnight.
            if (selectedDate.isBefore(minDateTime ?: selectedDate))
                selectedDate = (minDateTime ?: ZonedDateTime.now()).truncatedTo(ChronoUnit.DAYS)
        }

        // Remembered per focusManager so the same lambda instance is reused across recompositions;
        // it is the only place that sets isFocused back to false.
        val onDismiss = remember(focusManager) {
            {
                isFocused = false
                focusManager.clearFocus()
            }
        }

        // Also rebuilt when onValueChange changes, so the latest callback receives the formatted
        // date.
        val onDateSelected = remember(focusManager, onValueChange) {
            { selectedDateTime: ZonedDateTime ->
                focusManager.clearFocus()
                onValueChange(CommonUtils.formatToString(selectedDateTime))
            }
        }

        DatePickerDialog(
            selectedDateTime = selectedDate,
            startDateTime = minDateTime,
            onDismissRequest = onDismiss,
            onDateSelected = onDateSelected
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            val colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = Color.Black,
                errorBorderColor = MaterialTheme.colorScheme.error
            )

            val shape = RoundedCornerShape(cornerRadiusSmall)

            // readOnly means typing never edits the text, so the value changes only through the
            // date picker.
            OutlinedTextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) isFocused = true
                    }
                    .onGloballyPositioned { coordinates ->
                        height = with(density) { coordinates.size.height.toDp() }
                    },
                enabled = enabled && value != null,
                readOnly = true,
                textStyle = MaterialTheme.typography.bodyLarge,
                placeholder = {
                    Text(
                        text = placeholder,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
                supportingText = if (error.isNotBlank()) {
                    {
                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else null,
                isError = error.isNotBlank(),
                singleLine = true,
                shape = shape,
                colors = colors
            )

            // Overlays the Skeleton on the field only while value is null, animating it away once
            // data arrives.
            androidx.compose.animation.AnimatedVisibility(visible = value == null) {
                Skeleton(modifier = Modifier.height(height))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox(alignment = Alignment.Center) {
        // Passes a non-null value, so the preview shows the filled field without the loading loop
        // or Skeleton.
        CalendarTextField(
            value = "2021-09-01",
            label = "Date",
            hint = "Select a date"
        ) {}
    }
}

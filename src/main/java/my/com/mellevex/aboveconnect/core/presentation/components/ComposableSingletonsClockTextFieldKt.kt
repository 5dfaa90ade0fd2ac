/*
 * Holds a composable lambda that shows a full-width, padded ClockTextField labelled "Label". Its
 * text starts empty and lives in remembered state that onValueChange replaces, so the field
 * recomposes with each new value.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * The lambda is created once and shared. Each call site that composes it keeps its own remembered
 * text.
 */
object ComposableSingletonsClockTextFieldKt {
    //region constant
    internal val clockTextFieldSample: @Composable () -> Unit = {
        var value by remember { mutableStateOf("") }
        ClockTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            value = value,
            label = "Label",
            onValueChange = {
                value = it
            }
        )
    }
    //endregion
}

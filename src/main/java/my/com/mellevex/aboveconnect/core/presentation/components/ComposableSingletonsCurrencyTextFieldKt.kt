/*
 * Holds a composable lambda that shows a CurrencyTextField whose text starts as null. The field's
 * onValueChange updates it, and a one-shot effect also sets it from outside the field.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * The shared lambda is built once, while each composition keeps its own value.
 */
object ComposableSingletonsCurrencyTextFieldKt {
    //region constant
    internal val currencyTextFieldSample: @Composable () -> Unit = {
        var value by remember { mutableStateOf<String?>(null) }

        // Sets a value after a delay to show the field being updated from outside
        LaunchedEffect(key1 = Unit) {
            // The Unit key makes the effect start once on entering composition. It is cancelled if
            // the sample leaves before 10000 ms pass.
            delay(10000)
            // This replaces whatever was typed during those ten seconds.
            value = "10"
        }

        CurrencyTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            text = value,
            label = "Label",
            onValueChange = {
                value = it
            }
        )
    }
    //endregion
}

/*
 * Holds two reusable composable lambdas. One shows a full-width, padded AutoCompleteTextField
 * labelled "Label", with three fixed items and text kept in remembered local state that
 * onValueChange overwrites. The other shows a full-width, centered message taken from string
 * resources.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Being an object, each lambda is built once and the same instance is handed to every caller. Any
 * state it remembers still belongs to the place where it is composed.
 */
object ComposableSingletonsAutoCompleteTextFieldKt {
    //region constant
    internal val autoCompleteTextFieldSample: @Composable () -> Unit = {
        var value by remember { mutableStateOf("") }
        val filteredItems = listOf("Apple", "Orange", "Banana")
        AutoCompleteTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            value = value,
            label = "Label",
            items = filteredItems,
            onValueChange = {
                value = it
            }
        )
    }

    /**
     * The message comes from R.string.no_item rather than a literal. fillMaxWidth lets
     * TextAlign.Center center it across the whole available width.
     */
    internal val noItemText: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.no_item),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    //endregion
}

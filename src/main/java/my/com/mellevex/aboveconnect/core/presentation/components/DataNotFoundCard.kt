/*
 * Full-width card showing the empty_list string, centred, in bodyLarge.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * Card shown in place of an empty list: "No records found", centred.
 */
@Composable
fun DataNotFoundCard(modifier: Modifier = Modifier) {
    // The caller's modifier comes first. spaceSmall spaces the card from its neighbours, and
    // spaceMedium pads the text inside it.
    Card(modifier = modifier.fillMaxWidth().padding(spaceSmall)) {
        // The text fills the width, so TextAlign.Center centres it across the whole card.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            text = stringResource(R.string.empty_list),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

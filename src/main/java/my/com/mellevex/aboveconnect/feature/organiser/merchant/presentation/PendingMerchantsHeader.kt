/*
 * Emits the bold pending section title for a lazy list item, with a medium gap above, a small gap
 * below and horizontal inset from the small side padding.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

@Composable
fun LazyItemScope.PendingMerchantsHeader() {
    // The medium top gap is smaller than the extra-large gap the active and rejected headers use,
    // so this title sits closer to what comes before it.
    Spacer(Modifier.height(spaceMedium))

    // Padding is horizontal only, so the title's vertical spacing comes solely from the two
    // spacers.
    Text(
        text = stringResource(R.string.pending),
        modifier = Modifier.padding(horizontal = sidePaddingSmall),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
    )

    // The small bottom gap separates the title from the first item beneath it.
    Spacer(Modifier.height(spaceSmall))
}

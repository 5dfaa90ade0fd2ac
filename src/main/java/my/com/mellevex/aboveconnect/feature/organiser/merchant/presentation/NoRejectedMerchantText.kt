/*
 * Shows the no-rejected-merchant message as one lazy list item: a medium gap, the centred
 * full-width text, then a small gap.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

@Composable
fun LazyItemScope.NoRejectedMerchantText() {
    Spacer(Modifier.height(spaceMedium))

    // The padding with one argument applies sidePaddingSmall on every side, including top and
    // bottom, so the visible gap around the text is larger than the spacers alone.
    Text(
        text = stringResource(R.string.no_rejected_merchant),
        modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
    // The small trailing gap matches the other two empty-message items.
    Spacer(Modifier.height(spaceSmall))
}

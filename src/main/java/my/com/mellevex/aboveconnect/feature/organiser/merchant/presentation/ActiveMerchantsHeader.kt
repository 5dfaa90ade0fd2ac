/*
 * Emits the bold active section title as part of a lazy list item, with an extra-large gap above,
 * a small gap below and the text inset by the small side padding.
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
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall

/**
 * The LazyItemScope receiver is not used in the body; it only limits calls to inside a lazy list
 * item, and the three children are emitted with no wrapping Column.
 */
@Composable
fun LazyItemScope.ActiveMerchantsHeader() {
    // The extra-large top gap is larger than the medium gap PendingMerchantsHeader uses, pushing
    // this section further from what comes before it.
    Spacer(Modifier.height(spaceExtraLarge))

    Text(
        text = stringResource(R.string.active),
        modifier = Modifier.padding(horizontal = sidePaddingSmall),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
    )

    Spacer(Modifier.height(spaceSmall))
}

/*
 * Shows a centred, grey message from the no_balance string resource as a row in a lazy list.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

@Composable
fun LazyItemScope.NoBalanceText() {
    Text(
        text = stringResource(R.string.no_balance),
        modifier = Modifier
            .fillMaxWidth()
            .padding(sidePadding),
        color = quinaryGreyColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

/*
 * Supplies a button row's label: the top-up string resource in bodyMedium.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
fun RowScope.TopUpButtonText() {
    // Unlike AddNewMerchantButtonText, the string keeps its own casing and uses the smaller style.
    Text(
        text = stringResource(R.string.top_up),
        style = MaterialTheme.typography.bodyMedium
    )
}

/*
 * Shows the scan label by upper-casing the string resource and using the body-large style. As a
 * RowScope extension, it can only be called from a Row-scoped content lambda.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
private fun RowScope.ScanButtonLabel() {
  Text(
    text = stringResource(R.string.scan)
      .uppercase(),
    style = MaterialTheme.typography.bodyLarge
  )
}

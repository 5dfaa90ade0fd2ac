/*
 * Shows the confirm-add label as upper-cased text in the body-large style. Because it is a
 * RowScope extension, it can only be called inside a Row-scoped content lambda, such as a
 * Material3 button's content.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
private fun RowScope.ConfirmAddButtonLabel() {
  Text(
    text = stringResource(R.string.confirm_add)
      .uppercase(),
    style = MaterialTheme.typography.bodyLarge
  )
}

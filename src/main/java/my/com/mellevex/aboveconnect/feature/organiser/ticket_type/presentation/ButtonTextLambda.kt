package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

/** Content of the "add new type" button: the label in upper case. */
internal val ButtonTextLambda: @Composable RowScope.() -> Unit = {
  Text(
      text = stringResource(id = R.string.add_new_type).uppercase(),
      style = MaterialTheme.typography.bodyLarge
  )
}

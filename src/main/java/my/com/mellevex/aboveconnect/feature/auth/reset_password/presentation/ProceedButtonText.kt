/*
 * Renders the proceed label in capitals with the theme's bodyLarge style. The RowScope receiver
 * limits it to row content, such as a button.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

@Composable
fun RowScope.ProceedButtonText() {
    Text(
        text = stringResource(id = R.string.proceed).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}

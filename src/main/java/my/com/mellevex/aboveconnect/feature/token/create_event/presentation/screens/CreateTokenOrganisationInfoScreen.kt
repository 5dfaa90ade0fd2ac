package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * Uppercased when drawn, like the other button labels, so the resource keeps its own casing.
 */
internal val nextButtonLabelLambda: @Composable
RowScope.() -> Unit = {
    Text(
        text = stringResource(id =R.string.next).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}

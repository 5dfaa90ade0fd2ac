/*
 * Holds reusable button bodies for the approval screen; each is a RowScope lambda that shows a
 * localized label in upper case.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

import java.util.Locale

/**
 * Locale.ROOT keeps the casing independent of the device locale, so the translated text is
 * upper-cased the same way on every device.
 */
internal val rejectButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reject).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.bodyLarge,
    )
}

internal val approveButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.approve).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

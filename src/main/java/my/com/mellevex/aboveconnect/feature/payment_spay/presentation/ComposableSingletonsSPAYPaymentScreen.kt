package my.com.mellevex.aboveconnect.feature.payment_spay.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import java.util.Locale

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

// Message shown when the SPAY app is not installed
internal val spayNotInstalledMessage: @Composable() () -> Unit = {
    Text(
        text = stringResource(R.string.spay_not_installed),
        modifier = Modifier.padding(spaceMedium),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

// Content of the "make payment" button
internal val makePaymentButtonLabel: @Composable() RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.make_payment).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.bodyLarge
    )
}

// Content of the "done" button
internal val doneButtonLabel: @Composable() RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.done).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.bodyLarge
    )
}

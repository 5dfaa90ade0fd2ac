/*
 * Holds three pieces of Compose UI content as lambdas created once with the object, so the ticket
 * menu screen can reuse the same instances. They cover a grid gap, a payment button label and a
 * not-installed message. Each is a value rather than a function, and callers pass it straight into
 * a matching content slot.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.RowScope
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

// Stateless composable content shared by the organiser ticket menu screen.
internal object ComposableSingletons {
    /**
     * The LazyGridItemScope receiver means this fits only as lazy grid item content; it adds a
     * vertical gap of spaceMedium.
     */
    val gridSpacer: @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.height(spaceMedium)) }
    /**
     * The RowScope receiver matches a row-based content slot such as a Material button's; the
     * label is upper-cased with Kotlin's locale-invariant uppercase().
     */
    val makePaymentButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.make_payment).uppercase(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
    /**
     * Has no receiver, so it fits any plain composable slot; the text is centred with spaceMedium
     * padding on every side.
     */
    val spayNotInstalledText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.spay_not_installed),
            modifier = Modifier.padding(spaceMedium),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}

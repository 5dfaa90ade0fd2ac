/*
 * Holds four fixed composable lambdas for the organiser purchase-plan screen. One is a preview
 * that renders the screen with a default Event serialised to JSON and empty callbacks. One is a
 * centred message for when a payment app is not installed. The other two are the labels for the
 * learn-more and make-payment buttons. As object fields, each lambda is created once and then
 * reused, not rebuilt wherever it is used.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import java.util.Locale

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Internal, so only this module can reach these lambdas. The two label lambdas have a RowScope
 * receiver so they fit a button's content slot. The make-payment label is uppercased with
 * Locale.ROOT, so the result does not shift with the device language.
 */
internal object ComposableSingletonsOrganiserPurchasePlanScreenKt {

    // Preview of the screen with an empty event and no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        OrganiserPurchasePlanScreen(
            eventJson = CommonUtils.toJsonString(Event()),
            popBackStack = {},
            navTo = { _, _, _ -> }
        )
    }

    // Shown when Samsung Pay is not installed
    internal val spayNotInstalledText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.spay_not_installed),
            modifier = Modifier.padding(spaceMedium),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    // "Learn more" text button content
    internal val learnMoreButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.learn_more),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // "Make payment" button content
    internal val makePaymentButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.make_payment).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/*
 * Shows one merchant transaction: event name, date and time, amount, description and reference
 * number, with a button that copies the reference number to the clipboard. The screen gets the
 * event and transaction as JSON strings and passes them to the view model in a LoadData event.
 * After that it reads only the view model's state, so every value shown comes from that state and
 * not from the strings directly. One-off results arrive on the view model's channel and go to
 * ResultEventCollector for as long as the screen is composed.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * The JSON arguments may be null, as the preview passes them, and they go unchanged to the view
 * model.
 */
@Composable
fun MerchantViewTransactionScreen(
    viewModel: MerchantViewTransactionViewModel = hiltViewModel(),
    eventJson: String?,
    transactionJson: String?,
    popBackStack: () -> Unit
) {
    val context = LocalContext.current

    // The effect is keyed on context, so it runs when the screen enters composition and runs again
    // only if the context changes; each run sends LoadData again.
    LaunchedEffect(context) {
        viewModel.onEvent(MerchantViewTransactionEvent.LoadData(eventJson, transactionJson))
        // collect suspends for as long as the effect lives, so LoadData has to be sent first or it
        // would never run. The collection is cancelled when the screen leaves composition.
        viewModel.channel.collect(ResultEventCollector(viewModel, context))
    }

    // Reading through the delegate subscribes this composable to the state, so each new state from
    // the view model recomposes the texts below.
    val state by viewModel.state

    ScreenBox(
        title = stringResource(R.string.transaction),
        onBackPress = popBackStack
    ) {
        // weight(1f) depends on the scope ScreenBox gives its content, and it makes this white
        // column take the remaining space in that layout.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.eventName,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            // The date and amount have no fillMaxWidth, so they wrap their text and the column's
            // CenterHorizontally alignment centres them. TextAlign matters only once a text runs
            // onto several lines.
            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.transactionDateTime,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.amount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = stringResource(R.string.description),
                style = MaterialTheme.typography.bodyLarge
            )

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.description,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )

            // Bottom alignment keeps the copy button level with the reference value and not with
            // the label above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) gives the label and value all the width the icon button leaves free,
                // so a long reference wraps instead of pushing the button off the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.reference_no),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.referenceNo,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // Nothing is copied while referenceNo is null, so a tap does nothing before the
                // data loads or when there is no reference.
                IconButton(
                    onClick = {
                        state.referenceNo?.let {
                            // The label is read at click time from the same string resource as the
                            // visible heading, and CommonUtils gets it together with the copied
                            // text.
                            val label = context.getString(R.string.reference_no)
                            CommonUtils.copyToClipboard(context, label, it)
                        }
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = null
                    )
                }
            }

        }
    }
}

/**
 * Renders with null JSON, so the screen shows only what the view model's state holds without
 * loaded data.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {
        MerchantViewTransactionScreen(
            eventJson = null,
            transactionJson = null,
            popBackStack = {},
        )
    }
}

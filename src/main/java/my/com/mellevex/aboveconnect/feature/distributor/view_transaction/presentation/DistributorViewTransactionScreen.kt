/*
 * Shows one distributor transaction, built from event and transaction data that arrive as JSON
 * strings. The composable passes both strings to the view model once through a LoadData event,
 * then listens on the view model's channel for snackbar results. It draws the fields from the view
 * model's state in a white column inside ScreenBox: event name, date and time, amount, description
 * and reference number. A button beside the reference number copies it to the clipboard.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
 * eventJson and transactionJson may be null and are passed on unchanged in LoadData, so the view
 * model decides what a missing value means.
 */
@Composable
fun DistributorViewTransactionScreen(
    viewModel: DistributorViewTransactionViewModel = hiltViewModel(),
    eventJson: String?,
    transactionJson: String?,
    popBackStack: () -> Unit
) {
    // state is read through .value inside the layout, so each read subscribes this composition to
    // changes and the screen redraws when the view model updates it.
    val state = viewModel.state
    val context = LocalContext.current
    // Keyed on context, the effect runs when the screen enters composition and again if the
    // context changes, which resends LoadData and restarts collection. LoadData must be sent
    // before collect, because collect suspends for as long as the effect lives.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(DistributorViewTransactionEvent.LoadData(eventJson, transactionJson))
        viewModel.channel.collect { event ->
            when (event) {
                is DistributorViewTransactionViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into a string with the current context before it is
                    // handed back to the view model to display.
                    viewModel.showSnackbar(event.message.asString(context))
                }
            }
        }
    }
    ScreenBox(
        title = stringResource(id = R.string.transaction),
        onBackPress = popBackStack
    ) {
        // weight(1f) is only available in a Row or Column scope, so ScreenBox's content lambda
        // receives one, and this column takes the space left below the title bar.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(color = Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.eventName,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            DataText(
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                text = state.value.transactionDateTime,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            // The amount uses the largest text style on the screen, displaySmall.
            DataText(
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                text = state.value.amount,
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The two dividers use the same thickness and the same 0.49 alpha grey. Keep them
            // matching so that the description section looks evenly framed.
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
                text = stringResource(id = R.string.description),
                style = MaterialTheme.typography.bodyLarge
            )
            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.description,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = quaternaryGreyColor.copy(alpha = 0.49f)
            )
            // Bottom alignment lines the button up with the reference value rather than with its
            // label. The weighted column takes all width the button does not use, with spaceSmall
            // between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.reference_no),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.value.referenceNo,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // The click handler reads state.value when the button is pressed, so it copies the
                // current reference number. When the reference is null nothing is copied. The
                // label uses context.getString because stringResource cannot be called outside
                // composition.
                IconButton(
                    onClick = {
                        if (state.value.referenceNo != null) {
                            CommonUtils.copyToClipboard(
                                context,
                                context.getString(R.string.reference_no),
                                state.value.referenceNo!!
                            )
                        }
                    },
                    content = {}
                )
            }
        }
    }
}

/**
 * The preview draws only an empty PreviewBox, so the transaction screen itself is not composed
 * here.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox {
    }
}

/*
 * Shows the details of one organiser transaction. On first composition it sends both JSON strings
 * to the view model in a LoadData event, then listens on the view model's channel and turns each
 * ShowSnackbar result into snackbar text. The layout reads the event name, date and time, amount,
 * description and reference number from the view model's state, and lets the user copy the
 * reference number to the clipboard. The preview at the end draws only an empty PreviewBox.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * Both JSON arguments default to null and are passed through unchanged in LoadData, so
 * interpreting them, including null, is left to the view model.
 */
@Composable
fun OrganiserViewTransactionScreen(
    viewModel: OrganiserViewTransactionViewModel = hiltViewModel(),
    eventJson: String? = null,
    transactionJson: String? = null,
    popBackStack: () -> Unit = {}
) {
    val context = LocalContext.current
    // Every field below is read through state.value inside the composables that show it, not
    // copied once here.
    val state = viewModel.state

    // Keyed on context, so this block runs on first composition and runs again only if the context
    // changes, which would send LoadData a second time and subscribe again.
    LaunchedEffect(context) {
        // LoadData is sent before collection starts, because collect suspends for the whole life
        // of this effect and code placed after it would not run until the effect is cancelled.
        viewModel.onEvent(OrganiserViewTransactionEvent.LoadData(eventJson, transactionJson))

        // The message is turned into a string here with the composable's context and then handed
        // back to the view model, which shows it.
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserViewTransactionViewModel.ResultEvent.ShowSnackbar -> viewModel.showSnackbar(
                    event.message.asString(context)
                )
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.transaction),
        onBackPress = popBackStack
    ) {
        // One colour is shared by both dividers: the theme grey at 49 percent alpha.
        val dividerColor = quaternaryGreyColor.copy(alpha = 0.49f)

        // weight(1f) makes this column take the space ScreenBox has left over for its content.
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
                text = state.value.eventName,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            DataText(
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                text = state.value.transactionDateTime,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            DataText(
                modifier = Modifier.padding(horizontal = sidePaddingSmall),
                text = state.value.amount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall,
            )

            // Vertical padding on the divider gives equal space above and below the line, which
            // separates the amount from the description.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = dividerColor
            )

            Text(
                text = stringResource(R.string.description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                style = MaterialTheme.typography.bodyLarge
            )

            DataText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.description,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                thickness = 1.dp,
                color = dividerColor
            )

            // Bottom alignment keeps the copy button level with the reference value rather than
            // with its label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                verticalAlignment = Alignment.Bottom,
            ) {
                // With weight(1f) the label and value take all the row width that remains after
                // the icon button and the spaceSmall gap.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.reference_no),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge
                    )

                    DataText(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.value.referenceNo,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // When referenceNo is null, a click does nothing. Otherwise the value is copied,
                // and the localized reference-number string is passed in as the clipboard label.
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
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_duplicate),
                            contentDescription = stringResource(R.string.copy_to_clipboard),
                            tint = greyColor
                        )
                    }
                )
            }
        }
    }
}

/**
 * The preview renders an empty PreviewBox and does not include this screen.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {

    }
}

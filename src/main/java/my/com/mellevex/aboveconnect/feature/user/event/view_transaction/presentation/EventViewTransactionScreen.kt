/*
 * Shows the details of one event transaction. On first composition the screen passes both JSON
 * strings to the view model as a LoadData event. It then listens on the view model's channel for
 * snackbar requests. The view model's state supplies the event name, date and time, amount,
 * description and reference number, which are drawn inside ScreenBox with a back action. The
 * reference number can be copied to the clipboard.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge6
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * eventJson and transactionJson are handed to the view model unchanged, including when null;
 * popBackStack runs when ScreenBox reports a back press.
 */
@Composable
fun EventViewTransactionScreen(
    viewModel: EventViewTransactionViewModel = hiltViewModel(),
    eventJson: String?,
    transactionJson: String?,
    popBackStack: () -> Unit
) {
    val context = LocalContext.current
    // Every value shown below is read through state.value, so the layout shows whatever the view
    // model last stored there.
    val state = viewModel.state

    // Keyed on context, so this runs once for a given context; a new context would cancel it, send
    // LoadData again and restart collection. LoadData must be sent before collect, because collect
    // suspends for as long as the effect lives and nothing after it would run.
    LaunchedEffect(context) {
        viewModel.onEvent(EventViewTransactionEvent.LoadData(eventJson, transactionJson))

        viewModel.channel.collect { event ->
            when(event) {
                is EventViewTransactionViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into text here because asString needs a Context; the
                    // view model receives the finished string.
                    viewModel.showSnackbar(event.message.asString(context))
                }
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.transaction),
        onBackPress = popBackStack
    ) {
        // weight(1f) requires ScreenBox to give its content a column scope; this column takes the
        // height left over inside ScreenBox.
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
            Spacer(Modifier.height(spaceMedium))
            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.transactionDateTime,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(spaceMedium))
            DataText(
                modifier = Modifier
                    .padding(horizontal = sidePaddingSmall),
                text = state.value.amount,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )
            // Divider colour is the theme grey at 49% alpha; the second divider uses the same
            // values so both separators match.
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
                text = state.value.description,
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
            // Bottom alignment lines up the copy button with the reference value rather than its
            // label; spacedBy keeps a spaceSmall gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePaddingSmall),
                horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) gives this column all the row width the icon button does not use, so
                // a long reference number wraps instead of pushing the button off screen.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(R.string.reference_no),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    DataText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = state.value.referenceNo,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                // When referenceNo is null the click does nothing. The clipboard label is the
                // localized reference_no string, read with context.getString because
                // stringResource can only be called during composition, not inside a click
                // handler.
                IconButton(
                    onClick = {
                        state.value.referenceNo?.let {
                            val tag = context.getString(R.string.reference_no)
                            CommonUtils.copyToClipboard(context, tag, it)
                        }
                    }
                ) {
                    // Color.Unspecified leaves the drawable's own colours untinted.
                    Icon(
                        modifier = Modifier
                            .size(spaceLarge6),
                        painter = painterResource(R.drawable.ic_copy_outline_blue),
                        contentDescription = "copy_icon",
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Draws PreviewBox around an empty Column; neither the screen nor its view model is composed here.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {
        Column {

        }
    }
}

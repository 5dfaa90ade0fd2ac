/*
 * Shows the details of one transaction. On first composition it sends the raw transaction JSON to
 * the view model as a LoadData event. It then keeps collecting the view model's one-off result
 * events and turns snackbar requests into text resolved with the current context. Every field on
 * screen is read from the view model's state through state.value, and an icon button copies the
 * reference number to the clipboard. A design-time preview renders a preview composable inside
 * PreviewBox.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation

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
 * The view model defaults to a Hilt-provided instance. transactionJson may be null and is
 * forwarded unchanged inside LoadData, so any parsing or null handling happens in the view model.
 * popBackStack is wired directly to ScreenBox's back action.
 */
@Composable
fun ViewTransactionScreen(
  model: ViewTransactionViewModel = hiltViewModel(),
  transactionJson: String?,
  popBackStack: () -> Unit
) {
  val context = LocalContext.current
  val state = model.state

  // The effect is keyed on context, so it runs on entering composition and restarts only if the
  // context changes. LoadData is sent before collection starts. collect then suspends for as long
  // as the effect is active, so anything placed after it in this block would not run.
  LaunchedEffect(context) {
    model.onEvent(ViewTransactionEvent.LoadData(transactionJson))
    model.channel.collect { event ->
      when(event) {
        is ViewTransactionViewModel.ResultEvent.ShowSnackbar -> {
          // The event message is turned into a plain string here with the current context before
          // being handed back to the view model to display.
          model.showSnackbar(event.message.asString(context))
        }
      }
    }
  }

  ScreenBox(
    title = stringResource(R.string.transaction),
    onBackPress = popBackStack
  ) {

    // weight(1f) is only accepted because ScreenBox's content lambda supplies a row or column
    // scope; it gives this column the remaining space. Horizontal padding is zero so the dividers
    // can span the full width, while each text adds its own sidePaddingSmall.
    Column(
      modifier = Modifier
        .weight(1f)
        .background(Color.White)
        .padding(
          horizontal = 0.dp,
          vertical = spaceMedium
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {

      // Event Name
      DataText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = sidePaddingSmall,
            vertical = 0.dp
          ),
        text = state.value.eventName,
        style = MaterialTheme.typography.headlineSmall,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
      )

      Spacer(modifier = Modifier.height(spaceMedium))

      // Transaction Date
      DataText(
        modifier = Modifier
          .padding(
            horizontal = sidePaddingSmall,
            vertical = 0.dp
          ),
        text = state.value.transactionDateTime,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
      )

      Spacer(modifier = Modifier.height(spaceMedium))

      // Amount
      DataText(
        modifier = Modifier
          .padding(
            horizontal = sidePaddingSmall,
            vertical = 0.dp
          ),
        text = state.value.amount,
        style = MaterialTheme.typography.displaySmall,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
      )

      // The padding here is vertical only and gives spacing above and below the line. The grey is
      // drawn at 0.49 alpha.
      HorizontalDivider(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = 0.dp,
            vertical = spaceMedium
          ),
        thickness = 1.dp,
        color = quaternaryGreyColor.copy(alpha = 0.49f),
      )

      // Description Label
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = sidePaddingSmall,
            vertical = 0.dp
          ),
        text = stringResource(R.string.description),
        style = MaterialTheme.typography.bodyLarge
      )

      // Description
      DataText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = sidePaddingSmall,
            vertical = 0.dp
          ),
        text = state.value.description,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold
      )

      HorizontalDivider(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = 0.dp,
            vertical = spaceMedium
          ),
        thickness = 1.dp,
        color = quaternaryGreyColor.copy(alpha = 0.49f),
      )

      // Bottom alignment lines the copy button up with the reference value rather than its label.
      // The weighted column takes all width left after the button and the spaceSmall gap.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = sidePaddingSmall, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(spaceSmall),
        verticalAlignment = Alignment.Bottom
      ) {

        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {

          // Reference No. Label
          Text(
            modifier = Modifier
              .fillMaxWidth(),
            text = stringResource(R.string.reference_no),
            style = MaterialTheme.typography.bodyLarge
          )

          // Reference No
          DataText(
            modifier = Modifier
              .fillMaxWidth(),
            text = state.value.referenceNo,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold
          )
        }

        IconButton(
          onClick = {
            // Copy the reference number to the clipboard when present
            if (state.value.referenceNo != null) {
              // context.getString is used because onClick is not a composable scope, so
              // stringResource cannot be called here. The localized "reference no" text is passed
              // as the clipboard label, and the !! rests on the null check just above.
              CommonUtils.copyToClipboard(
                context,
                context.getString(R.string.reference_no),
                state.value.referenceNo!!
              )
            }
          }
        ) {
          Icon(
            imageVector = Icons.Filled.ContentCopy,
            tint = MaterialTheme.colorScheme.onPrimary,
            contentDescription = null
          )
        }
      }
    }
  }
}

/**
 * Renders inside PreviewBox instead of calling ViewTransactionScreen directly, so no Hilt view
 * model is needed at design time.
 */
@Preview
@Composable
private fun Preview() {
  PreviewBox {
    ComposableSingletons.viewTransactionScreenPreview()
  }
}

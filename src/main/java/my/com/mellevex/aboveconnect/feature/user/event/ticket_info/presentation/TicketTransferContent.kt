/*
 * Builds the ticket-transfer form as a composable that takes a ColumnScope. It shows a bold title,
 * then a row that pairs the recipient username field with a QR-scan button, then a full-width
 * transfer button. The field's text and error come from the state. Value changes and both button
 * clicks are forwarded to InputEvent callbacks, so the form holds no state of its own.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

class TicketTransferContent(
    private val events: InputEvent,
    private val state: EventTicketInfoState,
    private val focusManager: FocusManager
): @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.transfer_ticket),
                modifier = Modifier.padding(spaceMedium),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(spaceMedium))
            // IntrinsicSize.Min sizes the row to its tallest child's minimum intrinsic height,
            // which gives the scan button's fillMaxHeight fraction a fixed height to measure
            // against.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = spaceMedium),
                horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                verticalAlignment = Alignment.Bottom,
            ) {
                // weight(1f) gives the field all the row width left after the button and the
                // spacedBy gap.
                StandardTextField(
                    modifier = Modifier.weight(1f),
                    text = state.targetUserName,
                    label = stringResource(R.string.recipient_username),
                    error = state.targetUserNameError.asString(),
                    imeAction = ImeAction.Done,
                    onDone = { focusManager.clearFocus() },
                    onValueChange = events.onEnteredRecipientUsername
                )
                Button(
                    onClick = events.onScanClick,
                    modifier = Modifier.fillMaxHeight(0.7f),
                    shape = RoundedCornerShape(cornerRadiusSmall),
                ) {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_qr_code),
                        contentDescription = "QR Scan"
                    )
                }
            }
            Spacer(modifier = Modifier.height(spaceMedium))
            // The click only calls the callback. Any check of the entered username has to happen
            // behind onTransferTicket, because none is done here.
            Button(
                onClick = events.onTransferTicket,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall),
            ) {
                Text(text = stringResource(R.string.transfer_now))
            }
        }
    }
}

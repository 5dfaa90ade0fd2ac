/*
 * Shows one merchant's application details to an organiser and lets the organiser approve or
 * reject it. The caller's event and merchant JSON strings go to the view model as a LoadData
 * event. The screen then draws every field from the view model's state and handles one-shot
 * results that arrive on the view model's channel. While a request is loading, the whole screen is
 * blurred and both action buttons are disabled. Leaving the screen is done through the caller's
 * popBackStack and navTo callbacks.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ProfilePhoto
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * The view model defaults to the Hilt-scoped instance for this navigation entry. The two JSON
 * strings are passed through unparsed, and they may be null; the view model decides what a null
 * means.
 */
@Composable
fun OrganiserApproveMerchantScreen(
    viewModel: OrganiserApproveMerchantViewModel = hiltViewModel(),
    eventJson: String?,
    merchantJson: String?,
    popBackStack: () -> Unit,
    navTo: (screen: Screen, clearStack: Boolean) -> Unit
) {
    // The context does two jobs: it keys the LaunchedEffect below, and it turns UiText-style
    // messages into plain strings. Because the key stays the same across recompositions, the
    // effect starts once when the screen enters composition. It restarts only if the context
    // object itself changes.
    val context = LocalContext.current
    // Reading state through the delegate subscribes this composable to it. Every time the view
    // model replaces its state, the screen recomposes with the new values.
    val state by viewModel.state

    LaunchedEffect(context) {
        // LoadData is sent before collection begins, because the collect call below suspends for
        // as long as the effect lives. Any statement placed after that collect call would never
        // run.
        viewModel.onEvent(
            OrganiserApproveMerchantEvent.LoadData(
                eventJson,
                merchantJson
            )
        )

        // Collection runs until the screen leaves composition, which cancels the effect. Each
        // result event goes through exactly one branch of the exhaustive when.
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserApproveMerchantViewModel.ResultEvent.ShowSnackbar -> {
                    // The message is turned into a string here, with the current context, before
                    // the view model shows it. This is why the view model never needs a context of
                    // its own.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserApproveMerchantViewModel.ResultEvent.SessionExpired -> {
                    // The snackbar request is made first, so the message is shown while the app
                    // moves to the login screen.
                    viewModel.showSnackbar(event.message.asString(context))
                    // The true flag asks the navigator to clear the back stack. After a session
                    // expires, pressing back cannot return to this screen.
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserApproveMerchantViewModel.ResultEvent.OnSubmitSuccess -> {
                    // Here too the snackbar is requested before navigating. The screen then pops
                    // back to whatever screen opened it.
                    viewModel.showSnackbar(event.message.asString(context))
                    popBackStack()
                }
            }
        }
    }

    // The blur is applied to the entire ScreenBox, including the buttons, while isLoading is true.
    // The title uses the merchant string once the merchant is approved, and the approve_merchant
    // string before that.
    ScreenBox(
        modifier = Modifier
            .blur(
                if (state.isLoading) blur
                else unBlur
            ),
        title = stringResource(
            if (state.isApproved) R.string.merchant
            else R.string.approve_merchant
        ),
        onBackPress = popBackStack,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top spacer reuses the side padding value as vertical space.
        Spacer(
            modifier = Modifier
                .height(sidePadding)
        )

        // The photo is fixed at 120 dp square whatever the source image's size. The value passed
        // is whatever string the view model holds in profilePhotoUrl.
        ProfilePhoto(
            modifier = Modifier
                .size(120.dp),
            photo = state.profilePhotoUrl
        )

        Spacer(
            modifier = Modifier
                .height(spaceSmall)
        )

        // The name and username rows do not fill the width, so the column's CenterHorizontally
        // alignment centres them under the photo.
        DataText(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = state.name,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        DataText(
            modifier = Modifier
                .padding(horizontal = sidePaddingSmall),
            text = state.userName,
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceExtraLarge)
        )

        // Each row from here on is a grey label followed by a DataText holding the state value.
        // Both use fillMaxWidth, which makes them start at the left padding rather than being
        // centred like the name above. To add a field, copy this label, value and spacer trio.
        Text(
            text = stringResource(R.string.organisation),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.organisationName,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.address),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.organisationAddress,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.contact_person),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.contactPerson,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.mobile_no),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.mobileNo,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.email),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.email,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.position),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.position,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.bank_name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.bankName,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.bank_acc_no),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.bankAccountNo,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.bank_acc_holder_name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.bankAccountHolderName,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.product_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.productDescription,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceMedium)
        )

        Text(
            text = stringResource(R.string.approval_status),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        // The status text is shown exactly as the state holds it. Whether to show the buttons
        // depends on isApproved and isRejected, not on this text.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.status,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(spaceExtraLarge)
        )

        // The weight modifier comes from the content lambda's column scope. It takes up any height
        // left over, which pushes the buttons to the bottom when the details are shorter than the
        // screen.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // Both buttons disappear once the merchant is approved, which leaves a read-only view.
        if (!state.isApproved) {
            // Disabling the button while isLoading is true stops a second approve or reject from
            // being sent during a request that is still running.
            Button(
                onClick = { viewModel.onEvent(OrganiserApproveMerchantEvent.ApproveMerchant) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
                    .padding(bottom = spaceMedium),
                enabled = !state.isLoading,
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                Text(text = stringResource(R.string.approve))
            }

            // Once a merchant is rejected, only the Reject button is hidden. Approve stays
            // available, so a rejected merchant can still be approved later.
            if (!state.isRejected) {
                // The error container colour sets Reject apart from the Approve button above it.
                // Apart from that, Reject uses the same width, padding, shape and loading rule as
                // Approve.
                Button(
                    onClick = { viewModel.onEvent(OrganiserApproveMerchantEvent.RejectMerchant) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                        .padding(bottom = spaceMedium),
                    enabled = !state.isLoading,
                    shape = RoundedCornerShape(cornerRadiusSmall),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    )
                ) {
                    Text(text = stringResource(R.string.reject))
                }
            }
        }
    }
}

@Composable
private fun Preview() {
    // Draws only an empty PreviewBox, with none of this screen's fields or buttons.
    PreviewBox { }
}

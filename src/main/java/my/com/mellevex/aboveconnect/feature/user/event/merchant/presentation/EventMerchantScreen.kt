/*
 * Renders a merchant sign-up form with organisation, contact, bank and product fields, and reports
 * every edit and the final submit to EventMerchantViewModel as EventMerchantEvent values. The view
 * model's state supplies each field's text, its error text and the loading flag. A LaunchedEffect
 * first sends LoadEvent with the event JSON it was given, then collects one-off results from the
 * view model's channel. Each result becomes a snackbar, and some also navigate to login or back. A
 * preview at the end shows a single field on its own.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Both view models come from Hilt by default. eventJson may be null and is passed on to LoadEvent
 * unchanged. navTo is called here only with the login screen, and popBackStack serves both the
 * back arrow and a successful submit.
 */
@Composable
fun EventMerchantScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: EventMerchantViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    // Delegating to viewModel.state makes this composable recompose whenever the view model
    // replaces its state, which is how typed text and error messages reach the fields.
    val state by viewModel.state
    // Used for two jobs: moving focus down from single-line fields, and clearing focus before
    // submit.
    val focusManager = LocalFocusManager.current
    // The context turns the view model's message objects into plain strings and also keys the
    // effect below.
    val context = LocalContext.current

    // Keyed on context, so this runs when the screen enters composition and restarts only if the
    // context changes. A restart would send LoadEvent again and start a new collector.
    LaunchedEffect(context) {
        // Sent before collect, because collect suspends for as long as the effect lives and no
        // line after it would run. For InputError, messages are joined with a newline after each
        // and then trimmed, so ["A", "B"] becomes "A\nB\n" and then "A\nB", and an empty list
        // gives an empty snackbar text.
        viewModel.onEvent(EventMerchantEvent.LoadEvent(eventJson))
        // Each result pulled from the channel is handled here once, in the order the view model
        // sent it.
        viewModel.channel.collect { event ->
            when (event) {
                is EventMerchantViewModel.ResultEvent.ShowSnackbar -> viewModel.showSnackbar(
                    event.message.asString(context)
                )

                is EventMerchantViewModel.ResultEvent.SessionExpired -> {
                    // The message is queued before navigating, so it is shown while the login
                    // screen opens.
                    viewModel.showSnackbar(
                        event.message.asString(context)
                    )
                    // true is passed as navTo's second argument for this case.
                    navTo(Screen.LoginScreen, true)
                }

                is EventMerchantViewModel.ResultEvent.SubmitSuccess -> {
                    viewModel.showSnackbar(
                        event.message.asString(context)
                    )
                    // Leaves the form only after success has been reported. Input errors keep the
                    // user on the screen with their entries intact.
                    popBackStack()
                }

                // Each validation message goes on its own line
                is EventMerchantViewModel.ResultEvent.InputError -> viewModel.showSnackbar(
                    event.messages.fold("") { acc, msg -> acc + msg.asString(context) + "\n" }
                        .trim()
                )
            }
        }
    }

    // While state.isLoading is true the whole form is blurred, and unBlur is applied otherwise.
    // The Loading overlay is placed after this box.
    ScreenBox(
        modifier = Modifier
            .blur(
                if (state.isLoading) {
                    blur
                } else {
                    unBlur
                }
            ),
        title = stringResource(R.string.join_as_merchant),
        onBackPress = popBackStack,
        verticalArrangement = Arrangement.spacedBy(spaceMedium),
    ) {
        // Like every field here, it shows the text from state, so a keystroke appears only after
        // the view model writes it back through EnteredOrganisationName.
        StandardTextField(
            text = state.organisationName,
            hint = stringResource(id = R.string.organisation_name),
            error = state.organisationNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(
                    EventMerchantEvent.EnteredOrganisationName(
                        it
                    )
                )
            },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // Multi-line with no onDone, so the keyboard action key does not move focus on to
        // the next field from here.
        StandardTextField(
            text = state.organisationAddress,
            hint = stringResource(R.string.organisation_address),
            error = state.organisationAddressError.asString(),
            singleLine = false,
            onValueChange = {
                viewModel.onEvent(
                    EventMerchantEvent.EnteredOrganisationAddress(
                        it
                    )
                )
            },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // ImeAction.Next with moveFocus(Down) moves the cursor to the field below, which is the
        // mobile number field.
        StandardTextField(
            text = state.contactPerson,
            hint = stringResource(R.string.contact_person),
            error = state.contactPersonError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = { viewModel.onEvent(EventMerchantEvent.EnteredContactPerson(it)) },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // NumberPassword asks for a digit keypad. Any check on the input's format is left to the
        // view model, whose result comes back through mobileNoError.
        StandardTextField(
            text = state.mobileNo,
            hint = stringResource(R.string.mobile_no),
            error = state.mobileNoError.asString(),
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = { viewModel.onEvent(EventMerchantEvent.EnteredMobileNo(it)) },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // The email keyboard type only changes the soft keyboard. It does not check the address.
        StandardTextField(
            text = state.email,
            hint = stringResource(R.string.email),
            error = state.emailError.asString(),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = { viewModel.onEvent(EventMerchantEvent.EnteredEmail(it)) },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // Next from here moves down to the bank name field, past the heading in between.
        StandardTextField(
            text = state.position,
            hint = stringResource(R.string.position),
            error = state.positionError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = { viewModel.onEvent(EventMerchantEvent.EnteredPosition(it)) },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // This gap comes on top of the spacedBy(spaceMedium) spacing between items, so it sets off
        // the bank section.
        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier.padding(horizontal = sidePadding),
            style = MaterialTheme.typography.headlineSmall,
            text = stringResource(R.string.bank_details)
        )

        // Bank fields use the default keyboard, so account numbers are typed on a full keyboard.
        StandardTextField(
            text = state.bankName,
            hint = stringResource(id = R.string.bank_name),
            error = state.bankNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(
                    EventMerchantEvent.EnteredBankName(
                        it
                    )
                )
            },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // Unlike the mobile number, this field does not ask for a digit keypad.
        StandardTextField(
            text = state.bankAccountNo,
            hint = stringResource(R.string.bank_account_no),
            error = state.bankAccountNoError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(
                    EventMerchantEvent.EnteredBankAccountNo(
                        it
                    )
                )
            },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // Last of the bank fields. Next moves focus to the product details field below.
        StandardTextField(
            text = state.bankAccountHolderName,
            hint = stringResource(R.string.bank_account_holder_name),
            error = state.bankAccountHolderNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(
                    EventMerchantEvent.EnteredBankAccountHolderName(
                        it
                    )
                )
            },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // onSurface at 30% alpha shows the merchant note as dimmed secondary text.
        Text(
            modifier = Modifier.padding(horizontal = sidePadding),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = .3f),
            style = MaterialTheme.typography.bodyLarge,
            text = stringResource(R.string.merchant_note)
        )

        // Same extra gap as before the bank section, here setting off the product section.
        Spacer(modifier = Modifier.height(spaceMedium))

        // Heading for the final free-text section.
        Text(
            modifier = Modifier.padding(horizontal = sidePadding),
            style = MaterialTheme.typography.headlineSmall,
            text = stringResource(R.string.product_details)
        )

        // Multi-line and without an onDone, like the address field, so the keyboard's action key
        // does not move focus out of it.
        StandardTextField(
            text = state.productDetails,
            hint = stringResource(R.string.product_details_label),
            error = state.productDetailsError.asString(),
            singleLine = false,
            onValueChange = { viewModel.onEvent(EventMerchantEvent.EnteredProductDetails(it)) },
            modifier = Modifier.padding(horizontal = sidePadding)
        )

        // Pushes the submit button to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // Clearing focus first ends the current edit and closes the keyboard, so nothing covers
        // the snackbar that follows. Validation happens in the view model, which answers through
        // the channel with InputError, SubmitSuccess, SessionExpired or ShowSnackbar.
        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(EventMerchantEvent.Submit)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            // Kept to a single line with an ellipsis, so a long translated label cannot make the
            // button taller.
            Text(
                text = stringResource(id = R.string.submit),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    // Driven by the same isLoading flag as the blur, so the overlay and the blur always appear and
    // clear together.
    Loading(
        visible = state.isLoading
    )
}

/**
 * showSystemUi draws the device frame and system bars around the preview.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun Preview() {
    // No view model is involved, so the preview needs no Hilt setup.
    PreviewBox {
        // Shows one field alone with an empty error, the state without an error message.
        StandardTextField(
            text = "",
            hint = stringResource(R.string.bank_account_no),
            error = "",
            onValueChange = {},
            modifier = Modifier.padding(horizontal = sidePadding)
        )
    }
}

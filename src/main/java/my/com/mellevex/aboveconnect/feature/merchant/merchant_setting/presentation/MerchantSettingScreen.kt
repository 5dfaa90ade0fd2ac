/*
 * Shows a merchant settings form whose field values and error texts all come from the view model's
 * state, with every edit sent back as a MerchantSettingEvent, so the screen holds no form data of
 * its own. On first composition it asks the view model to load from eventJson, then listens on the
 * view model's channel and turns each result into a snackbar, adding navigation for a successful
 * submit or an expired session. While state.isLoading is true, the form is blurred and the Loading
 * overlay is drawn on top. Submitting happens only through the button at the bottom of the form.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation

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
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * eventJson may be null and is passed unchanged to LoadEvent. The view model defaults to the
 * Hilt-provided instance.
 */
@Composable
fun MerchantSettingScreen(
    viewModel: MerchantSettingViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Reading state through this delegate subscribes the screen to the view model's state, so each
    // state change recomposes the fields, the blur and the overlay.
    val state by viewModel.state

    // The effect is keyed on context, so it starts once when the screen enters composition and
    // restarts only if the context changes. A restart sends LoadEvent again and begins a new
    // collection.
    LaunchedEffect(context) {
        // LoadEvent must be sent before collect, because collect suspends for as long as the
        // effect runs and nothing after it would execute.
        viewModel.onEvent(MerchantSettingEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is MerchantSettingViewModel.ResultEvent.SubmitSuccess -> {
                    // The message is turned into text here because the Context is available in
                    // composition. The snackbar is requested before popBackStack so it is queued
                    // before the screen leaves.
                    viewModel.showSnackbar(event.message.asString(context))
                    popBackStack()
                }

                is MerchantSettingViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is MerchantSettingViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // After showing the message, this navigates to the login screen with true as
                    // the Boolean argument of navTo.
                    navTo(Screen.LoginScreen, true)
                }

                is MerchantSettingViewModel.ResultEvent.InputError -> {
                    // All input errors are merged into one snackbar. For example, the messages "A"
                    // and "B" build "A\nB\n", which trim turns into "A\nB". An empty list gives an
                    // empty string.
                    val message = buildString {
                        event.messages.forEach { append(it.asString(context) + "\n") }
                    }
                    viewModel.showSnackbar(message.trim())
                }
            }
        }
    }

    // The blur amount switches between the theme's blur and unBlur values, so the form stays
    // visible but softened behind the loading overlay.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(R.string.merchant_setting),
        onBackPress = popBackStack,
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        // Each single-line field uses ImeAction.Next, and its onDone moves focus down to the next
        // field, so the keyboard steps through the form in order.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.organisationName,
            error = state.organisationNameError.asString(),
            hint = stringResource(R.string.organisation_name),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredOrganisationName(it)) }
        )

        // The address field is multi-line and sets no imeAction or onDone, so it does not move
        // focus when the keyboard action is used.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.organisationAddress,
            error = state.organisationAddressError.asString(),
            hint = stringResource(R.string.organisation_address),
            singleLine = false,
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredOrganisationAddress(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.contactPerson,
            error = state.contactPersonError.asString(),
            hint = stringResource(R.string.contact_person),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredContactPerson(it)) }
        )

        // KeyboardType.NumberPassword asks for a numeric keypad for the mobile number. What it
        // displays is left to StandardTextField.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.mobileNo,
            error = state.mobileNoError.asString(),
            hint = stringResource(R.string.mobile_no),
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredMobileNo(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.email,
            error = state.emailError.asString(),
            hint = stringResource(R.string.email),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredEmail(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.position,
            error = state.positionError.asString(),
            hint = stringResource(R.string.position),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredPosition(it)) }
        )

        // This Spacer adds extra height on top of the spacedBy(spaceMedium) gap, which sets the
        // bank section apart from the contact fields.
        Spacer(modifier = Modifier.height(spaceMedium))
        Text(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = stringResource(R.string.bank_details),
            style = MaterialTheme.typography.headlineSmall,
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.bankName,
            error = state.bankNameError.asString(),
            hint = stringResource(R.string.bank_name),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredBankName(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.bankAccountNo,
            error = state.bankAccountNoError.asString(),
            hint = stringResource(R.string.bank_account_no),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredBankAccountNo(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.bankAccountHolderName,
            error = state.bankAccountHolderNameError.asString(),
            hint = stringResource(R.string.bank_account_holder_name),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredBankAccountHolderName(it)) }
        )

        // The note is drawn in onSurface at 30% alpha so it reads as secondary to the fields
        // around it.
        Text(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = stringResource(R.string.merchant_note),
            color = MaterialTheme.colorScheme.onSurface.copy(0.3f),
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(spaceMedium))
        Text(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = stringResource(R.string.product_details),
            style = MaterialTheme.typography.headlineSmall,
        )

        // Product details is the last field. It is multi-line and has no onDone, so it ends the
        // focus chain.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.productDetails,
            error = state.productDetailsError.asString(),
            hint = stringResource(R.string.product_details_label),
            singleLine = false,
            onValueChange = { viewModel.onEvent(MerchantSettingEvent.EnteredProductDetails(it)) }
        )

        // weight(1f) takes up any leftover height in the column, which pushes the submit button to
        // the bottom when the fields do not fill the screen.
        Spacer(modifier = Modifier.weight(1f))
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(MerchantSettingEvent.Submit)
            },
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.submit))
        }
    }

    // Loading is declared after ScreenBox, so when it is visible it is drawn over the blurred
    // form.
    Loading(visible = state.isLoading)
}

@Preview
@Composable
private fun Preview() {
    // The preview passes a null eventJson and no-op navigation callbacks, and leaves the view
    // model to its Hilt default.
    PreviewBox(
        content = { MerchantSettingScreen(eventJson = null, popBackStack = {}, navTo = { _, _ -> }) }
    )
}

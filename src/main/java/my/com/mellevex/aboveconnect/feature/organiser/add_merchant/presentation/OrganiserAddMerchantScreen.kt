/*
 * Shows a form where an organiser enters a merchant username and confirms adding it. On first
 * composition it sends a LoadEvent carrying the event JSON to the view model, then collects the
 * view model's result channel and turns each result into a snackbar, moving away from the screen
 * on session expiry or success. View model state drives the text field, its error, the
 * confirmation dialog and the loading overlay. The Add button only opens the dialog, so Submit is
 * sent only after the user confirms.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur as blurRadius
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun OrganiserAddMerchantScreen(
    viewModel: OrganiserAddMerchantViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: ()-> Unit,
    navTo: (screen: Screen, popCurrent: Boolean) -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    val state = viewModel.state

    // Keyed on context, so loading and collection start when the screen enters composition and
    // restart only if the context changes; collect suspends for the life of the effect, so the
    // load event has to be sent before it.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(OrganiserAddMerchantEvent.LoadEvent(eventJson))
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserAddMerchantViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserAddMerchantViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // Passing true for popCurrent removes this screen from the back stack, so
                    // going back from login does not return here.
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserAddMerchantViewModel.ResultEvent.SubmitSuccess -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // The snackbar is requested first, then the screen closes, returning to the
                    // previous destination.
                    popBackStack()
                }

                is OrganiserAddMerchantViewModel.ResultEvent.InputError -> {
                    // Joins every input error with a newline and trims the trailing one; for
                    // example, errors "A" and "B" give "A\nB", and an empty list gives an empty
                    // message.
                    var message = ""
                    event.messages.forEach {
                        message += it.asString(context) + "\n"
                    }
                    viewModel.showSnackbar(message.trim())
                }
            }
        }
    }

    if (state.value.showDialog) {
        val no = stringResource(id = R.string.no)
        val yes = stringResource(id = R.string.yes)
        PopupDialog(
            dismissText = no,
            onDismiss = { viewModel.onEvent(OrganiserAddMerchantEvent.OnShowDialog(false)) },
            confirmText = yes,
            onConfirm = {
                viewModel.onEvent(OrganiserAddMerchantEvent.OnShowDialog(false))
                viewModel.onEvent(OrganiserAddMerchantEvent.Submit)
            }
        ) {
            // The entered username is formatted into the confirmation text, so the user sees
            // exactly which name will be submitted.
            Text(
                text = stringResource(id = R.string.confirm_add_merchant, state.value.username),
                modifier = Modifier
                    .padding(spaceMedium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    ScreenBox(
        modifier = Modifier
            .blur(if (state.value.isLoading) blurRadius else unBlur),
        title = stringResource(R.string.add_merchant),
        onBackPress = popBackStack
    ) {
        StandardTextField(
            modifier = Modifier
                .padding(sidePadding)
                .fillMaxWidth(),
            text = state.value.username,
            label = stringResource(R.string.merchant_username),
            error = state.value.errorMessage.asString(),
            onValueChange = { viewModel.onEvent(OrganiserAddMerchantEvent.EnteredUserName(it)) }
        )

        // Weight takes up the leftover space in the content layout, pushing the Add button to its
        // end.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(OrganiserAddMerchantEvent.OnShowDialog(true))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.add))
        }
    }

    // Drawn after ScreenBox so that, when visible, it covers the full screen above the form.
    Loading(
        modifier = Modifier
            .fillMaxSize(),
        visible = state.value.isLoading,
    )
}

@Preview
@Composable
private fun Preview() {
    PreviewBox(

    ) {
        ComposableSingletonsOrganiserAddMerchantScreenKt.previewContent()
    }
}

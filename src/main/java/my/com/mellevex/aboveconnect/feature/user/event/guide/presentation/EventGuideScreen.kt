/*
 * Shows how to buy a ticket or token for one event, and lets the user pick a distributor and
 * submit it. On first composition it asks the view model to load the event from the JSON string.
 * It then listens to the view model's one-off result channel and turns each result into a snackbar
 * request. A successful submit also sends a distributor event, and an expired session also goes to
 * the login screen. The view model's state sets the title, the texts, whether the controls are
 * enabled, and a blur with a loading overlay.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun EventGuideScreen(
    viewModel: EventGuideViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Reading state through the delegate means that any change to the view model's state
    // recomposes this screen.
    val state by viewModel.state
    val focusManager = LocalFocusManager.current
    // The effect is keyed on the context, so it runs once for that context. The load event is sent
    // before collecting, because collect suspends for as long as the effect lives and nothing
    // after it would run.
    LaunchedEffect(key1 = context) {
        viewModel.onEvent(EventGuideEvent.LoadEvent(eventJson))
        // Handle one-off results emitted by the view model
        viewModel.channel.collect { event ->
            when (event) {
                is EventGuideViewModel.ResultEvent.InputError -> {
                    // Each message is appended with a trailing newline, and the last one is then
                    // trimmed. For example, "A" and "B" become "A\nB\n" and then "A\nB". An empty
                    // list gives an empty string.
                    viewModel.showSnackbar(event.messages
                        .fold("") { acc, uiText ->
                            "$acc${uiText.asString(context)}\n"
                        }
                        .trim())
                }
                is EventGuideViewModel.ResultEvent.SubmitSuccess -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // Sends the same event the dropdown uses, but with index -1 and an empty value
                    // instead of a real list position.
                    viewModel.onEvent(
                        EventGuideEvent.EnteredDistributor(
                            index = -1,
                            value = ""
                        )
                    )
                }
                is EventGuideViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }
                is EventGuideViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // Asks for the snackbar first and then navigates to the login screen.
                    navTo(Screen.LoginScreen, true)
                }
            }
        }
    }

    // Blurs only while the distributor request is loading, not while isLoading is set. This
    // matches the Loading overlay drawn at the end.
    val blurRadius = if(state.isAskDistributorLoading) blur else unBlur

    // The event type is uppercased before comparing, so "token" and "Token" also match. A null
    // event or event type falls back to the ticket title.
    ScreenBox(
        modifier = Modifier.blur(blurRadius),
        title = if(state.event?.eventType?.uppercase() == "TOKEN")
                    stringResource(R.string.how_to_buy_token)
                else
                    stringResource(R.string.how_to_buy_ticket),
        onBackPress = popBackStack
    ) {
        DataText(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.name,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(spaceSmall))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.shortDescription,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.howToBuy,
            style = MaterialTheme.typography.bodyLarge
        )

        // Takes up the remaining space in the ScreenBox content, which pushes the dropdown and
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The current distributor is used both as the shown text and as the selected item. The
        // field is disabled while isLoading is true.
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.distributor,
            label = stringResource(R.string.select_distributor),
            selected = state.distributor,
            enabled = !state.isLoading,
            items = state.distributorDropdownList,
            onItemSelected = { index, value ->
                viewModel.onEvent(
                    EventGuideEvent.EnteredDistributor(
                        index = index,
                        value = value
                    )
                )
            }
        )
        // Clears focus before sending Submit, so any focused input gives up focus first. Like the
        // dropdown, the button is disabled while isLoading is true.
        Button(modifier = Modifier
            .fillMaxWidth()
            .padding(sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(EventGuideEvent.Submit)
            },
            enabled = !state.isLoading) {
            Text(text = stringResource(R.string.submit))
        }
    }

    // Drawn after ScreenBox, so it sits on top of the blurred content while the distributor
    // request loads.
    Loading(modifier = Modifier.fillMaxSize(), visible = state.isAskDistributorLoading)
}

@Preview
@Composable
private fun Preview() {
    // Renders eventGuideScreenPreview inside PreviewBox for design-time previews only.
    PreviewBox(content = ComposableSingletonsEventGuideScreenKt.eventGuideScreenPreview)
}

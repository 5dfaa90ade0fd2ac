/*
 * Draws the organiser token event settings body as a single lazy-list item. It shows a pre-event
 * section and a post-event section, each with a bold heading and a checkbox that fades its detail
 * content in or out. An "others" section follows, with a text field and a submit button. Every
 * user action is sent to the view model as an OrganiserTokenEventSettingEvent. The code here never
 * writes state; it reads state.value on each composition, so what appears changes only when that
 * shared MutableState is updated elsewhere.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * NAME_SHADOWING covers the local copies of viewModel, focusManager and state at the top of
 * invoke.
 */
@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST"
)
/**
 * Being a composable function of LazyItemScope, an instance can be passed wherever lazy-list item
 * content is expected; the three constructor values are shared by every callback below.
 */
internal class OrganiserTokenEventSettingContent(
    private val viewModel: OrganiserTokenEventSettingViewModel,
    private val focusManager: FocusManager,
    private val state: MutableState<OrganiserTokenEventSettingState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The remember keys and the lambdas below use these locals rather than the properties.
        val viewModel = this.viewModel
        val focusManager = this.focusManager
        val state = this.state
        with(scope) {
            Spacer(modifier = Modifier.height(spaceLarge))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceMedium)
            ) {
                // weight(1f) gives the heading all width the checkbox leaves, pushing the checkbox
                // to the row's end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.pre_event_dates),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                // Toggles the current flag rather than using the checkbox's reported value
                val onCheckedChange =
                    remember(
                        viewModel,
                        state
                    ) {
                        { it: Boolean ->
                            viewModel.onEvent(
                                OrganiserTokenEventSettingEvent.OnShowPreEvent(value = !state.value.showPreEvent)
                            )
                        }
                    }
                // The tick follows state.value.showPreEvent, so a click shows only after that
                // field changes in state.
                Checkbox(
                    checked = state.value.showPreEvent,
                    onCheckedChange = onCheckedChange
                )
            }

            // While showPreEvent is false the pre-event details fade out and are then left out of
            // composition.
            AnimatedVisibility(
                visible = state.value.showPreEvent,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PreEventDetailsContent(viewModel, state)
            }

            Spacer(modifier = Modifier.height(spaceLarge))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceMedium)
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.post_event_dates),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                // Same toggle as the pre-event checkbox, built from showPostEvent; it lives in
                // this Row's own scope, so the name does not clash with the earlier one.
                val onCheckedChange =
                    remember(
                        viewModel,
                        state
                    ) {
                        { it: Boolean ->
                            viewModel.onEvent(
                                OrganiserTokenEventSettingEvent.OnShowPostEvent(value = !state.value.showPostEvent)
                            )
                        }
                    }
                Checkbox(
                    checked = state.value.showPostEvent,
                    onCheckedChange = onCheckedChange
                )
            }

            // Post-event details fade in or out with showPostEvent, like the pre-event block
            // above.
            AnimatedVisibility(
                visible = state.value.showPostEvent,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PostEventDetailsContent(viewModel, state)
            }

            Spacer(modifier = Modifier.height(spaceLarge))

            Text(
                modifier = Modifier
                    .padding(horizontal = sidePadding),
                text = stringResource(id = R.string.others),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            // Label, value and error text are read again on every composition, so the field always
            // mirrors the current state.
            val label = stringResource(id = R.string.how_to_buy_token)
            val value = state.value.howToBuyTokens
            val errorText = state.value.howToBuyTokensError.asString()
            // Keyed only on viewModel because it forwards the typed text unchanged and reads no
            // state.
            val onValueChanged =
                remember(viewModel) {
                    { it: String ->
                        viewModel.onEvent(
                            OrganiserTokenEventSettingEvent.EnteredHowToBuyToken(value = it)
                        )
                    }
                }
            // The shown text comes from state.howToBuyTokens rather than being held here, so input
            // appears only once that state field holds it.
            StandardTextField(
                modifier = Modifier
                    .padding(horizontal = sidePadding)
                    .fillMaxWidth(),
                text = value,
                label = label,
                error = errorText,
                onValueChange = onValueChanged
            )

            val shape = RoundedCornerShape(cornerRadiusSmall)
            // Keyed on focusManager and viewModel, the click handler is reused until either
            // changes.
            val onClick = remember(
                focusManager,
                viewModel
            ) {
                {
                    // Focus is cleared first, so any focused field loses focus before Submit is
                    // dispatched.
                    focusManager.clearFocus()
                    viewModel.onEvent(OrganiserTokenEventSettingEvent.Submit)
                }
            }
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(sidePadding),
                shape = shape,
                onClick = onClick
            ) {
                submitButtonContent()
            }
        }
    }
}

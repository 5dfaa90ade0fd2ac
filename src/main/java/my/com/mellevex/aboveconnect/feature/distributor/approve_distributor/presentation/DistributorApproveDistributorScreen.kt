/*
 * Shows one distributor's profile details and lets the user approve or reject them. The entry
 * composable sends a single LoadData event carrying the two JSON strings, then collects the view
 * model's result channel through ResultEventCollector. It wraps the view model actions and back
 * navigation in an InputEvent and supplies it through LocalEvents, so Content can reach the
 * callbacks without taking them as parameters. Content draws everything from the state alone:
 * isApproved sets the title and hides the buttons, isRejected hides only the reject button, and
 * isLoading blurs the screen, disables the buttons and shows the loading overlay. The preview
 * renders a default state with a default InputEvent.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation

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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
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
import my.com.mellevex.aboveconnect.core.util.CommonUtils

/**
 * This local has no usable default, because reading it outside a provider throws through error().
 * Content must therefore always run inside a CompositionLocalProvider that sets it, as both the
 * screen and the preview do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

/**
 * Both JSON strings default to empty and are passed to the view model unchanged in LoadData; this
 * composable does not parse them.
 */
@Composable
fun DistributorApproveDistributorScreen(
    model: DistributorApproveDistributorViewModel = hiltViewModel(),
    eventJson: String = "",
    distributorJson: String = ""
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    // Delegating to model.state makes this composable recompose whenever the view model replaces
    // the state value.
    val state by model.state

    // The effect is keyed on the context, so it runs once per context and restarts if the context
    // changes. A restart sends LoadData again and subscribes to the channel again.
    LaunchedEffect(key1 = context) {
        model.onEvent(
            DistributorApproveDistributorEvent.LoadData(
                eventJson,
                distributorJson
            )
        )

        // collect suspends for as long as the effect is active. LoadData therefore has to be sent
        // before this call, and any code placed after it would not run until the channel
        // completes.
        model.channel.collect(
            ResultEventCollector(
                model,
                context,
                utils
            )
        )
    }

        // The event object is rebuilt on every recomposition. Approve and reject only send events
        // to the view model, while back goes straight to navigation.
        val event = InputEvent(
            onBackClick = { utils.popBackStack() },
            onApproveClick = { model.onEvent(DistributorApproveDistributorEvent.ApproveDistributor) },
            onRejectClick = { model.onEvent(DistributorApproveDistributorEvent.RejectDistributor) }
        )

        CompositionLocalProvider(
            LocalEvents provides event
        ) {
            Content(state)
        }
}

@Composable
internal fun Content(state: DistributorApproveDistributorState) {
    // This read throws if no provider above has set LocalEvents.
    val event = LocalEvents.current

    // The blur covers only the screen content; the Loading overlay at the end sits outside
    // ScreenBox and stays sharp.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(
            if(state.isApproved){
                R.string.distributor
            }else{
                R.string.approve_distributor
            }
        ),
        onBackPress = event.onBackClick,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(sidePadding))

        ProfilePhoto(
            modifier = Modifier.size(120.dp),
            photo = state.profilePhotoUrl
        )

        Spacer(modifier = Modifier.height(spaceSmall))

        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.name,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        DataText(
            modifier = Modifier.padding(horizontal = sidePaddingSmall),
            text = state.userName,
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.mobile_no),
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

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.email),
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

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.occupation),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.occupation,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.remark),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.remark,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = stringResource(R.string.approval_status),
            color = quinaryGreyColor,
            style = MaterialTheme.typography.bodyLarge
        )
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            text = state.status,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        // The weighted spacer takes up the leftover height, so the buttons sit at the bottom of
        // the column and the details stay at the top.
        Spacer(modifier = Modifier.weight(1f))

        // There are three cases for the buttons. If the distributor is approved, neither button is
        // shown. If they are rejected but not approved, only approve is shown. If they are
        // neither, both are shown.
        if(!state.isApproved){
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
                    .padding(bottom = spaceMedium),
                onClick = event.onApproveClick,
                enabled = !state.isLoading,
                shape = RoundedCornerShape(cornerRadiusSmall)
            ){
                Text(
                    text = stringResource(R.string.approve),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // A rejected distributor can still be approved, but cannot be rejected again.
            if(!state.isRejected){
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                        .padding(bottom = spaceMedium),
                    onClick = event.onRejectClick,
                    enabled = !state.isLoading,
                    shape = RoundedCornerShape(cornerRadiusSmall),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    )
                ){
                    Text(
                        text = stringResource(R.string.reject),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

    // The overlay is drawn after ScreenBox, so it appears on top of the blurred content whenever
    // isLoading is true.
    Loading(visible = state.isLoading)
}

@Preview
@Composable
private fun Preview() {
    // The preview state is never changed, so the preview shows the default state: not approved,
    // not rejected and, assuming the defaults leave isLoading false, not loading.
    val state by remember {
        mutableStateOf(DistributorApproveDistributorState())
    }

    // The default InputEvent supplies the callbacks here, so the buttons can be shown in the
    // preview without a view model.
    val inputEvent = InputEvent()

    PreviewBox {
        CompositionLocalProvider(value = LocalEvents provides inputEvent) {
            Content(
                state = state
            )
        }
    }
}

/*
 * Renders a form for editing distributor details and connects it to DistributorSettingViewModel.
 * DistributorSettingScreen first asks the view model to load from eventJson, then collects
 * one-shot result events from its channel to show snackbars, go back on success or end an expired
 * session. Field edits and clicks go through an InputEvent bundle handed down by the LocalEvents
 * composition local. Content therefore reads only its state argument and LocalEvents, which lets
 * the preview drive the same UI with local state. Content must be composed inside a provider of
 * LocalEvents, or reading it throws.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation.DistributorSettingViewModel.ResultEvent

@Composable
fun DistributorSettingScreen(
    model: DistributorSettingViewModel = hiltViewModel(),
    eventJson: String,
){
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    // Delegating to the view model's Compose state makes this screen recompose whenever the view
    // model replaces the state object.
    val state by model.state

    // Keyed on context, so loading and collection start once per composition and restart only if
    // the context changes. The collector runs until the screen leaves composition, which cancels
    // it.
    LaunchedEffect(context) {
        // Loading is dispatched before collection starts, and it runs again whenever the effect
        // restarts.
        model.onEvent(DistributorSettingEvent.LoadEvent(eventJson))
        model.channel.collect { event ->
            when(event) {
                is ResultEvent.SubmitSuccess -> {
                    // The snackbar is requested before popping back, so the success message is
                    // raised while the screen is still active.
                    model.showSnackbar(event.message.asString(context))
                    utils.popBackStack()
                }

                is ResultEvent.ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }

                is ResultEvent.SessionExpired -> {
                    // The message is shown first, then navigation hands off to the session-expired
                    // flow.
                    model.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }

                is ResultEvent.InputError -> {
                    // Puts each validation message on its own line. For errors "A" and "B" the
                    // builder holds "A\nB\n", and trim leaves "A\nB". An empty list produces an
                    // empty message.
                    val stringBuilder = StringBuilder()
                    event.messages.forEach { error ->
                        stringBuilder.append(error.asString(context)).append('\n')
                    }
                    model.showSnackbar(stringBuilder.toString().trim())
                }
            }
        }
    }

    // Rebuilt on every recomposition. Each lambda forwards one user action to the view model as a
    // DistributorSettingEvent, except back, which navigates directly.
    val events = InputEvent(
        onBackClick = { utils.popBackStack() },
        onEnteredFullName = { model.onEvent(DistributorSettingEvent.EnteredFullName(it)) },
        onEnteredMobileNo = { model.onEvent(DistributorSettingEvent.EnteredMobileNo(it)) },
        onEnteredEmail = { model.onEvent(DistributorSettingEvent.EnteredEmail(it)) },
        onEnteredOccupation = { model.onEvent(DistributorSettingEvent.EnteredOccupation(it)) },
        onEnteredRemark = { model.onEvent(DistributorSettingEvent.EnteredRemark(it)) },
        onSubmitClick = { model.onEvent(DistributorSettingEvent.Submit) }
    )

    // Content takes its callbacks from LocalEvents rather than from parameters, so it can only be
    // used inside this provider.
    CompositionLocalProvider(
        LocalEvents provides events
    ) {
        Content(state)
    }
}

@Composable
private fun Content(state: DistributorSettingState) {
    val focusManager = LocalFocusManager.current
    val events = LocalEvents.current

    // While loading, the whole form is blurred and the Loading overlay below is shown on top of
    // it.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.distributor_setting),
        onBackPress = events.onBackClick,
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        Spacer(Modifier.height(spaceMedium))
        // ImeAction.Next together with onDone moves focus to the field below, so the keyboard
        // steps through the fields in the order they are declared.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.fullName,
            label = stringResource(id = R.string.full_name),
            error = state.fullNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onEnteredFullName
        )
        // NumberPassword requests a numeric keypad for the mobile number.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.mobileNo,
            label = stringResource(id = R.string.mobile_no),
            error = state.mobileNoError.asString(),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.NumberPassword,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onEnteredMobileNo
        )
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.email,
            label = stringResource(id = R.string.email),
            error = state.emailError.asString(),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Email,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onEnteredEmail
        )
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.occupation,
            label = stringResource(id = R.string.occupation),
            error = state.occupationError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onEnteredOccupation
        )
        // The remark field is last, so it gets no onDone focus move. It is the only field with a
        // hint.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.remark,
            label = stringResource(id = R.string.remark),
            hint = stringResource(id = R.string.remark_example),
            error = state.remarkError.asString(),
            onValueChange = events.onEnteredRemark
        )
        // The weighted spacer takes up the leftover height, which pins the submit button to the
        // bottom of the screen.
        Spacer(Modifier.weight(1f))
        // Clearing focus first closes the keyboard before the submit event is sent.
        Button(
            onClick = {
                focusManager.clearFocus()
                events.onSubmitClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = saveSettingButtonContent
        )
    }

    // Declared after ScreenBox so it draws above the blurred form, and only while isLoading is
    // true.
    Loading(visible = state.isLoading)
}

@Preview
@Composable
private fun Preview() {
    // The preview keeps its own state and updates it through copy, so typing works without a view
    // model.
    var state by remember { mutableStateOf(DistributorSettingState()) }
    val events = InputEvent(
        onEnteredFullName = { state = state.copy(fullName = it)},
        onEnteredMobileNo = { state = state.copy(mobileNo = it)},
        onEnteredEmail = { state = state.copy(email = it )},
        onEnteredOccupation = { state = state.copy(occupation = it )},
        onEnteredRemark = { state = state.copy(remark = it)}
    )

    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides events
        ) {
            Content(state)
        }
    }
}

/**
 * With no provider, the default factory calls error, which throws IllegalStateException the first
 * time the local is read.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}

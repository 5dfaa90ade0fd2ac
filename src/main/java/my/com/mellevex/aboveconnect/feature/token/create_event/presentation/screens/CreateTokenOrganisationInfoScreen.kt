/*
 * Drives the organisation info stage of the same create-event form. Remembered callbacks turn each
 * field edit into a CreateTokenEventInputEvent for the view model, and they are bundled into an
 * OrganisationInputEvent provided through a private composition local. OrganisationContent reads
 * that local and stacks five text fields showing the state's values and error messages, with a
 * spacer pushing the Next button to the bottom. Next clears focus and then sends NextStage, while
 * back pops the navigation stack. The preview feeds local state in place of the view model.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventInputEvent
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventViewModel

/**
 * The label text is uppercased at composition time. It is invoked with the Button's RowScope as
 * its content.
 */
internal val nextButtonLabelLambda: @Composable
RowScope.() -> Unit = {
    Text(
        text = stringResource(id =R.string.next).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Reading this local with no provider above it throws, so OrganisationContent must always run
 * inside a CompositionLocalProvider that supplies an OrganisationInputEvent, as both the screen
 * and the preview do.
 */
private val LocalEvents =
    compositionLocalOf<OrganisationInputEvent> { error("No InputEvents Provided") }

/**
 * Unlike the event info screen, this screen adds no BackHandler, so system back goes to the
 * default navigation handling.
 */
@Composable
fun CreateTokenOrganisationInfoScreen(model: CreateTokenEventViewModel = hiltViewModel()) {
    // The delegated read recomposes the screen whenever the view model's state changes.
    val state by model.state
    // The navigation utilities come from a composition local, so an ancestor must provide them
    // before this screen is composed.
    val utils = CommonUtils.localNavUtils.current

    // Back pops the navigation back stack instead of sending a stage event. Keying remember on
    // utils keeps the same lambda instance until the utilities object changes.
    val onBackClick = remember(utils) { { utils.popBackStack() } }
    // Each field callback is remembered with model as its key. The same instance is reused across
    // recompositions and is rebuilt only if a different view model arrives.
    val onOrganisationNameEntered = remember(model) {
        { value: String -> model.onEvent(CreateTokenEventInputEvent.EnteredOrganisationName(value)) }
    }
    val onAddressEntered = remember(model) {
        { value: String -> model.onEvent(CreateTokenEventInputEvent.EnteredAddress(value)) }
    }
    val onContactPersonEntered = remember(model) {
        { value: String -> model.onEvent(CreateTokenEventInputEvent.EnteredContactPerson(value)) }
    }
    val onOrganisationEmailEntered = remember(model) {
        { value: String -> model.onEvent(CreateTokenEventInputEvent.EnteredOrganisationEmail(value)) }
    }
    val onOrganisationPhoneNoEntered = remember(model) {
        { value: String -> model.onEvent(CreateTokenEventInputEvent.EnteredOrganisationPhoneNo(value)) }
    }

    // NextStage asks the view model to move on. Whether the move happens, for example after
    // validation, is decided in the view model, not here.
    val onNextClick = remember(model) { { model.onEvent(CreateTokenEventInputEvent.NextStage) } }

    // The bundle itself is rebuilt on every composition, but it only holds the remembered lambdas,
    // so its callbacks keep their identity.
    val event = OrganisationInputEvent(
        onBackClick = onBackClick,
        onOrganisationNameEntered = onOrganisationNameEntered,
        onAddressEntered = onAddressEntered,
        onContactPersonEntered = onContactPersonEntered,
        onOrganisationEmailEntered = onOrganisationEmailEntered,
        onOrganisationPhoneNoEntered = onOrganisationPhoneNoEntered,
        onNextClick = onNextClick
    )

    CompositionLocalProvider(LocalEvents provides event) {
        OrganisationContent(state)
    }
}

// Not named Content: the event info screen's internal Content takes the same state.
@Composable
private fun OrganisationContent(state: CreateTokenEventState) {
    // Both values are read once and shared by every field and by the Next button below.
    val events = LocalEvents.current
    val focusManager = LocalFocusManager.current

    // While isLoading is true the whole screen is blurred. Otherwise the unBlur amount applies.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.organisation_info),
        onBackPress = events.onBackClick,
        verticalArrangement = Arrangement.spacedBy(spaceMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Next IME action moves focus down to the following field. Contact person and email
        // use the same chain.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            hint = stringResource(id = R.string.organisation_name),
            text = state.organisationName,
            error = state.organisationNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onOrganisationNameEntered
        )

        // Multi-line field that passes no imeAction or onDone, so its keyboard action comes
        // from StandardTextField's defaults rather than the Next/Down chain the other fields use.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            hint = stringResource(id = R.string.address),
            text = state.address,
            error = state.addressError.asString(),
            singleLine = false,
            onValueChange = events.onAddressEntered
        )

        // Focus moving down from here lands on the email field. The chain then continues to the
        // phone field, which ends it.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            hint = stringResource(id = R.string.contact_person),
            text = state.contactPerson,
            error = state.contactPersonError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onContactPersonEntered
        )

        // The email keyboard type only changes the on-screen keyboard. The field's error text
        // comes from organisationEmailError in state.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            hint = stringResource(id = R.string.organisation_email),
            text = state.organisationEmail,
            keyboardType = KeyboardType.Email,
            error = state.organisationEmailError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onOrganisationEmailEntered
        )

        // NumberPassword asks for a digit keypad. Done clears focus instead of moving on, which
        // ends the keyboard chain on the last field.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            hint = stringResource(id = R.string.organisation_phone_no),
            text = state.organisationPhoneNo,
            error = state.organisationPhoneNoError.asString(),
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
            onDone = { focusManager.clearFocus() },
            onValueChange = events.onOrganisationPhoneNoEntered
        )

        // The weighted spacer takes the height the fields leave unused, which pins the Next button
        // to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = remember(focusManager, events) {
                {
                    // Focus is cleared before NextStage is sent, so the keyboard is dismissed
                    // before the stage changes.
                    focusManager.clearFocus()
                    events.onNextClick()
                }
            }
        ) {
            nextButtonLabelLambda(this)
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFF, showBackground = true)
@Composable
private fun Preview() {
    // Preview state lives in a remembered mutable state, and each field callback writes a copy
    // back into it.
    var state by remember { mutableStateOf(CreateTokenEventState()) }

    val onOrganisationNameEntered = remember {
        { value: String -> state = state.copy(organisationName = value) }
    }
    val onAddressEntered = remember {
        { value: String -> state = state.copy(address = value) }
    }
    val onContactPersonEntered = remember {
        { value: String -> state = state.copy(contactPerson = value) }
    }
    val onOrganisationEmailEntered = remember {
        { value: String -> state = state.copy(organisationEmail = value) }
    }
    val onOrganisationPhoneNoEntered = remember {
        { value: String -> state = state.copy(organisationPhoneNo = value) }
    }

    // Back and Next are not set here, so they use OrganisationInputEvent's defaults and do not
    // change this preview's state.
    val event = OrganisationInputEvent(
        onOrganisationNameEntered = onOrganisationNameEntered,
        onAddressEntered = onAddressEntered,
        onContactPersonEntered = onContactPersonEntered,
        onOrganisationEmailEntered = onOrganisationEmailEntered,
        onOrganisationPhoneNoEntered = onOrganisationPhoneNoEntered
    )

    PreviewBox {
        // The provider is required, because OrganisationContent reads LocalEvents and throws
        // without one.
        CompositionLocalProvider(LocalEvents provides event) {
            OrganisationContent(state)
        }
    }
}

/*
 * Renders the user-info step of registration, where the user enters name, mobile number, date of
 * birth, gender and nationality. UserInfoScreen turns each field change into a RegisterInputEvent
 * for the shared RegisterViewModel, bundles these handlers into a UserInfoInputEvent, and supplies
 * them through LocalEvents. Content reads the handlers from that local and draws the form from a
 * plain RegisterState, so it holds no form data of its own. Preview reuses Content with a local
 * state copy in place of the view model.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterInputEvent
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterState
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterViewModel

/**
 * Has no usable default: any read of LocalEvents.current outside a CompositionLocalProvider
 * throws, so Content must always be wrapped in one, as both callers here do.
 */
private val LocalEvents = compositionLocalOf<UserInfoInputEvent> { error("No InputEvents Provided") }

@Composable
fun UserInfoScreen(model: RegisterViewModel = hiltViewModel()) {
    // The form reads the state from this view model, and every edit goes back through
    // model.onEvent, so the view model stays the single owner of the form data.
    val state = model.state

    val localNavUtils = CommonUtils.LocalNavUtils.current

    // Each handler only wraps the raw value in the matching RegisterInputEvent; any validation and
    // stage changes happen inside the view model, not on this screen.
    val inputEvent = UserInfoInputEvent(
        popBackStack = { localNavUtils.popBackStack() },
        onNameEntered = { value -> model.onEvent(RegisterInputEvent.EnteredName(value)) },
        onMobileNoEntered = { value -> model.onEvent(RegisterInputEvent.EnteredMobileNo(value)) },
        onDateOfBirthEntered = { value -> model.onEvent(RegisterInputEvent.EnteredDateOfBirth(value)) },
        onGenderEntered = { value -> model.onEvent(RegisterInputEvent.EnteredGender(value)) },
        onNationalityEntered = { value -> model.onEvent(RegisterInputEvent.EnteredNationality(value)) },
        onNextClick = { model.onEvent(RegisterInputEvent.NextStage) }
    )

    CompositionLocalProvider(LocalEvents provides inputEvent) {
        // Content takes a plain RegisterState rather than the view model, which lets Preview drive
        // it with local state.
        Content(state.value)
    }
}

@Composable
private fun Content(state: RegisterState) {
    val inputEvent = LocalEvents.current
    // Drives keyboard focus: the name field's Next moves focus down to the mobile field, and the
    // mobile field's Next clears focus, because the fields that follow are a calendar and
    // dropdowns rather than typed input.
    val focusManager = LocalFocusManager.current

    ScreenBox(
        title = stringResource(R.string.user_info),
        onBackPress = inputEvent.popBackStack,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {

        Spacer(Modifier.height(spaceMedium))

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.name,
            label = stringResource(R.string.name),
            error = state.nameError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = inputEvent.onNameEntered
        )

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.mobileNo,
            label = stringResource(R.string.mobile_no),
            keyboardType = KeyboardType.NumberPassword,
            error = state.mobileNoError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.clearFocus() },
            onValueChange = inputEvent.onMobileNoEntered
        )

        CalendarTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            value = state.dateOfBirth,
            label = stringResource(R.string.date_of_birth),
            error = state.dateOfBirthError.asString(),
            onValueChange = inputEvent.onDateOfBirthEntered
        )

        // Both text and selected come from state.gender, so the field shows whatever option string
        // was last stored; the index passed to onItemSelected is ignored and only the option text
        // is kept.
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.gender,
            label = stringResource(R.string.gender),
            selected = state.gender,
            items = stringArrayResource(R.array.gender).toList(),
            onItemSelected = { _, option -> inputEvent.onGenderEntered(option) }
        )

        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.nationality,
            label = stringResource(R.string.nationality),
            selected = state.nationality,
            items = stringArrayResource(R.array.nationalities).toList(),
            onItemSelected = { _, option -> inputEvent.onNationalityEntered(option) }
        )

        // Takes up the leftover vertical space, which keeps the Next button pinned to the bottom
        // of the screen.
        Spacer(Modifier.weight(1f))

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                focusManager.clearFocus()
                inputEvent.onNextClick()
            },
            content = ComposableSingletonsRegister.UserInfoScreenKt.nextButtonLabel
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Stands in for the view model: each handler replaces the state with a copy holding the new
    // value. With no validation, the error fields keep their default values.
    var state by remember { mutableStateOf(RegisterState()) }

    // popBackStack and onNextClick are left out, so UserInfoInputEvent must give them defaults; in
    // the preview, the back and Next actions fall back to those.
    val inputEvent = UserInfoInputEvent(
        onNameEntered = { name -> state = state.copy(name = name) },
        onMobileNoEntered = { mobileNo -> state = state.copy(mobileNo = mobileNo) },
        onDateOfBirthEntered = { date -> state = state.copy(dateOfBirth = date) },
        onGenderEntered = { gender -> state = state.copy(gender = gender) },
        onNationalityEntered = { nationality -> state = state.copy(nationality = nationality) }
    )

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state)
        }
    }
}

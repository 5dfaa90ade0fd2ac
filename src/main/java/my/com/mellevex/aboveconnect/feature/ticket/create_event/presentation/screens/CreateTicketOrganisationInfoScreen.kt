/*
 * Shows the organisation-details step of the ticket event creation flow and sends each edit and
 * the Next press to CreateTicketEventViewModel. The public screen wraps the model's onEvent in an
 * OrganisationInputEvent and provides it through LocalEvents. It then passes the current
 * CreateTicketEventState to the private Content. Content reads the callbacks back from LocalEvents
 * and renders five text fields and a Next button from that state. Edits therefore go out through
 * the callbacks and return only as a new state from the model. The preview reuses Content with a
 * local state in place of the model.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventInputEvent
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventViewModel

/**
 * The factory throws with the given message, so there is no usable default; Content must run
 * inside a CompositionLocalProvider that supplies LocalEvents, as both the screen and Preview do.
 */
private val LocalEvents = compositionLocalOf<OrganisationInputEvent> {
	error("No InputEvents Provided")
}

/**
 * Each callback is remembered with model as the key, so the same lambda instance survives
 * recompositions until a different model is injected. Each one wraps the entered text in the
 * matching CreateTicketEventInputEvent and passes it to model.onEvent.
 */
@Composable
fun CreateTicketOrganisationInfoScreen(model: CreateTicketEventViewModel = hiltViewModel()) {
	// The value is read only at the Content call inside the provider, so that scope recomposes
	// when the model publishes a new CreateTicketEventState.
	val state = model.state
	// A new OrganisationInputEvent wrapper is built on every composition, but its members are the
	// remembered lambdas.
	val inputEvent = OrganisationInputEvent(
		onOrganisationNameEntered = remember(model) {
			{ input -> model.onEvent(CreateTicketEventInputEvent.EnteredOrganisationName(input)) }
		},
		onAddressEntered = remember(model) {
			{ input -> model.onEvent(CreateTicketEventInputEvent.EnteredAddress(input)) }
		},
		onContactPersonEntered = remember(model) {
			{ input -> model.onEvent(CreateTicketEventInputEvent.EnteredContactPerson(input)) }
		},
		onOrganisationEmailEntered = remember(model) {
			{ input -> model.onEvent(CreateTicketEventInputEvent.EnteredOrganisationEmail(input)) }
		},
		onOrganisationPhoneNoEntered = remember(model) {
			{ input -> model.onEvent(CreateTicketEventInputEvent.EnteredOrganisationPhoneNo(input)) }
		},
		onNextClick = remember(model) { { model.onEvent(CreateTicketEventInputEvent.NextStage) } },
	)

	CompositionLocalProvider(LocalEvents provides inputEvent) {
		Content(state.value)
	}
}

/**
 * Holds no state of its own: every field's text and error comes from state, and every change goes
 * out through the LocalEvents callbacks.
 */
@Composable
private fun Content(state: CreateTicketEventState) {
	val inputEvent = LocalEvents.current
	val focusManager = LocalFocusManager.current

	// While state.isLoading is true, the whole form is drawn with the theme's blur value;
	// otherwise it uses unBlur. Vertical scrolling keeps every field reachable when the keyboard
	// or a small screen cuts the height.
	Column(
		modifier = Modifier
			.blur(if (state.isLoading) blur else unBlur)
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.spacedBy(spaceMedium),
		horizontalAlignment = Alignment.Start
	) {
		Spacer(
			modifier = Modifier
				.height(spaceMedium)
		)

		Text(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding),
			text = stringResource(id = R.string.organisation_info),
			fontWeight = FontWeight.Bold,
			style = MaterialTheme.typography.titleLarge
		)

		Spacer(
			modifier = Modifier
				.height(spaceSmall)
		)

		// Each field shows its text and error from state, with asString() turning the error holder
		// into display text. The Next action moves focus down to the field below.
		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding)
			,
			text = state.organisationName,
			onValueChange = inputEvent.onOrganisationNameEntered,
			hint = stringResource(id = R.string.organisation_name),
			error = state.organisationNameError.asString(),
			imeAction = ImeAction.Next,
			onDone = {
				focusManager.moveFocus(FocusDirection.Down)
			}
		)

		// Multi-line, and unlike its neighbours it passes no imeAction or onDone, so the
		// keyboard action here does not move focus to the next field.
		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding)
			,
			text = state.address,
			onValueChange = inputEvent.onAddressEntered,
			hint = stringResource(id = R.string.address),
			error = state.addressError.asString(),
			singleLine = false
		)

		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding)
			,
			text = state.contactPerson,
			onValueChange = inputEvent.onContactPersonEntered,
			hint = stringResource(id = R.string.contact_person),
			error = state.contactPersonError.asString(),
			imeAction = ImeAction.Next,
			onDone = {
				focusManager.moveFocus(FocusDirection.Down)
			}
		)

		// Requests the email keyboard layout; apart from that it behaves like the fields above.
		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding)
			,
			text = state.organisationEmail,
			onValueChange = inputEvent.onOrganisationEmailEntered,
			hint = stringResource(id = R.string.organisation_email),
			error = state.organisationEmailError.asString(),
			keyboardType = KeyboardType.Email,
			imeAction = ImeAction.Next,
			onDone = {
				focusManager.moveFocus(FocusDirection.Down)
			}
		)

		// Last field in the form: its Done action clears focus instead of moving on, so no field
		// stays focused.
		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding)
			,
			text = state.organisationPhoneNo,
			onValueChange = inputEvent.onOrganisationPhoneNoEntered,
			hint = stringResource(id = R.string.organisation_phone_no),
			error = state.organisationPhoneNoError.asString(),
			keyboardType = KeyboardType.NumberPassword,
			imeAction = ImeAction.Done,
			onDone = {
				focusManager.clearFocus()
			}
		)

		Spacer(
			modifier = Modifier.weight(1f)
		)

		// Pressing the button is the step's single exit to the next stage; the model decides what
		// happens with the entered values.
		Button(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding),
			onClick = remember(focusManager, inputEvent) { {
				// Focus is cleared first, so the field being edited is released before the model
				// is told to advance.
				focusManager.clearFocus()
				inputEvent.onNextClick()
			} },
			shape = RoundedCornerShape(cornerRadiusSmall)
		) {
			Text(text = stringResource(id = R.string.next))
		}

		Spacer(
			modifier = Modifier
				.height(spaceMedium)
		)
	}
}

/**
 * Lets the form be typed into without a view model: each callback copies the local state with one
 * field replaced, which recomposes Content with the new value.
 */
@Preview("CreateTicketOrganisationInfoScreen")
@Composable
private fun Preview() {
	val state = remember { mutableStateOf(CreateTicketEventState()) }
	val inputEvent = OrganisationInputEvent(
		onOrganisationNameEntered = remember { { input -> state.value = state.value.copy(organisationName = input) } },
		onAddressEntered = remember { { input -> state.value = state.value.copy(address = input) } },
		onContactPersonEntered = remember { { input -> state.value = state.value.copy(contactPerson = input) } },
		onOrganisationEmailEntered = remember { { input -> state.value = state.value.copy(organisationEmail = input) } },
		onOrganisationPhoneNoEntered = remember { { input -> state.value = state.value.copy(organisationPhoneNo = input) } },
	)

	// PreviewBox supplies the surrounding preview frame, and LocalEvents is provided inside it
	// because Content throws without it.
	PreviewBox {
		CompositionLocalProvider(LocalEvents provides inputEvent) {
			Content(state = state.value)
		}
	}
}

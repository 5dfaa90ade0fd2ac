/*
 * Draws the login form and connects it to LoginViewModel. LoginScreen reads the model's state and
 * collects its result channel: on success it navigates home, and on failure or input errors it
 * shows snackbar messages. It also builds an InputEvent bundle of remembered callbacks and
 * provides it through the LocalEvents composition local. Content takes those callbacks from
 * LocalEvents and draws the state's fields and buttons. While state.isLoading is true it blurs the
 * form and shows the Loading overlay. Preview drives Content from local state and passes only the
 * two text callbacks.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur as blurRadius
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.auth.login.presentation.LoginViewModel.ResultEvent
import my.com.mellevex.aboveconnect.feature.auth.login.presentation.components.LoginButton

@Composable
fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
	val context = LocalContext.current
	val nav = CommonUtils.LocalNavUtils.current
	// Reading through the delegate makes the screen recompose each time the value in model.state
	// changes.
	val state by model.state
	
	//region subscribe to Events
	LaunchedEffect(context) {
		// The effect is keyed on context, so collection restarts only when the context changes.
		// Each result event emitted by the model is handled once here.
		model.channel.collect {
			when (val event = it) {
				is ResultEvent.SubmitSuccess -> nav.instantNavigateToClearStack(Screen.HomeScreen)
				
				is ResultEvent.SubmitFailed -> model.showSnackbar(event.message.asString(context))
				
				is ResultEvent.InputError -> {
					// All validation messages go into one snackbar.
					model.showSnackbar(
						buildString {
							// Each message is followed by a newline, and trim drops the last one.
							// For messages "A" and "B", the builder gives "A\nB\n", which is
							// trimmed to "A\nB".
							event.messages.forEach { append(it.asString(context)).append('\n') }
						}.trim()
					)
				}
			}
		}
	}
	//endregion
	
	
	val onGoogleClick = remember(model) {
		{ model.onEvent(LoginInputEvent.OnGoogleClick) }
	}
	
	// Context is a key because the Facebook event carries it. Without the key, the lambda would
	// keep the first context it captured.
	val onFacebookClick = remember(model, context) {
		{ model.onEvent(LoginInputEvent.OnFacebookClick(context)) }
	}
	
	// Keying on the model keeps the same lambda instance across recompositions, so the text fields
	// receive an unchanged callback.
	val onEmailEntered = remember(model) {
		{ text: String -> model.onEvent(LoginInputEvent.EnteredUsername(text)) }
	}
	
	val onPasswordEntered = remember(model) {
		{ text: String -> model.onEvent(LoginInputEvent.EnteredPassword(text)) }
	}
	
	val onSubmit = remember(model) {
		{ model.onEvent(LoginInputEvent.Submit) }
	}
	
	// The navigation callbacks call nav directly and do not go through the model.
	val onForgotPassword = remember(nav) {
		{ nav.navigateTo(Screen.ResetPasswordScreen) }
	}
	
	val onSignUp = remember(nav) {
		{ nav.navigateTo(Screen.RegisterScreen) }
	}
	
	// The InputEvent object is rebuilt on every composition, but it holds only the remembered
	// lambdas above.
	val event = InputEvent(
		onGoogleClick = onGoogleClick,
		onFacebookClick = onFacebookClick,
		onEmailEntered = onEmailEntered,
		onPasswordEntered = onPasswordEntered,
		onLoginClick = onSubmit,
		onForgotPasswordClick = onForgotPassword,
		onSignUpClick = onSignUp
	)
	
	// Content gets its callbacks from this provider rather than from parameters. Preview can
	// therefore supply its own set.
	CompositionLocalProvider(LocalEvents provides event) {
		Content(state)
	}
}

/**
 * There is no usable default, so reading LocalEvents outside a provider throws. Content must
 * always be wrapped as LoginScreen and Preview do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
private fun Content(state: LoginState) {
	// The status and navigation bar sizes are applied below as top and bottom padding, so the
	// content stays clear of the system bars.
	val insets = WindowInsets.systemBars.asPaddingValues()
	val event = LocalEvents.current
	val focusManager = LocalFocusManager.current
	
	// Order matters here. Padding is applied before the blur and the scroll, so the blur and the
	// scroll area both cover only the inset region.
	val modifier = Modifier
		.fillMaxSize()
		.background(MaterialTheme.colorScheme.background)
		.padding(
			top = insets.calculateTopPadding(),
			bottom = insets.calculateBottomPadding()
		)
		.blur(if (state.isLoading) blurRadius else unBlur)
		.verticalScroll(rememberScrollState())
	
	// The column is centered but can also scroll, so the whole form stays reachable on short
	// screens or when the keyboard is open.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(id = R.string.app_name),
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = sidePadding)
				.padding(horizontal = sidePadding),
			textAlign = TextAlign.Center,
			fontWeight = FontWeight.Bold,
			style = MaterialTheme.typography.displayMedium
		)
		Text(
			text = stringResource(id = R.string.slogan),
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding)
				.padding(bottom = sidePaddingSmall),
			textAlign = TextAlign.Center,
			fontWeight = FontWeight.Bold,
			style = MaterialTheme.typography.headlineSmall
		)
		
		Spacer(modifier = Modifier.height(spaceExtraLarge))
		
		Text(
			text = stringResource(R.string.login_with),
			style = MaterialTheme.typography.bodyLarge
		)
		
		//Login Buttons
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding, vertical = spaceMedium),
			horizontalArrangement = Arrangement.SpaceEvenly,
			verticalAlignment = Alignment.Top
		) {
			// Both social buttons pass the remembered callbacks straight from LocalEvents.
			LoginButton(
				resId = R.drawable.icon_google,
				label = stringResource(R.string.google),
				onClick = event.onGoogleClick,
			)
			LoginButton(
				resId = R.drawable.icon_facebook,
				label = stringResource(R.string.facebook),
				onClick = event.onFacebookClick,
			)
		}
		//Email Login
		Text(
			text = stringResource(R.string.or),
			style = MaterialTheme.typography.bodyLarge
		)
		
		//Email
		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding),
			text = state.email,
			hint = stringResource(R.string.email),
			error = state.emailError.asString(),
			keyboardType = KeyboardType.Email,
			imeAction = ImeAction.Next,
			onDone = remember(focusManager) { { focusManager.moveFocus(FocusDirection.Down) } },
			onValueChange = event.onEmailEntered
		)
		
		Spacer(modifier = Modifier.height(spaceMedium))
		
		//Password
		StandardTextField(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding),
			text = state.password,
			hint = stringResource(R.string.password),
			error = state.passwordError.asString(),
			keyboardType = KeyboardType.Password,
			imeAction = ImeAction.Go,
			onDone = remember(focusManager, event) { {
				// The Go action on the password field clears focus and then submits, the same as
				// the login button below.
				focusManager.clearFocus()
				event.onLoginClick.invoke()
			} },
			onValueChange = event.onPasswordEntered
		)
		
		Spacer(modifier = Modifier.height(spaceLarge))
		
		Button(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding),
			shape = RoundedCornerShape(cornerRadiusSmall),
			onClick = remember(focusManager, event) { {
				// Focus is cleared before submitting, so no field keeps focus while the model
				// handles the request.
				focusManager.clearFocus()
				event.onLoginClick.invoke()
			} }
		) {
			Text(text = stringResource(R.string.login))
		}
		
		// Forgot password and sign up navigate without touching the model's state.
		TextButton(
			modifier = Modifier
				.padding(horizontal = sidePadding),
			colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
			onClick = event.onForgotPasswordClick
		) {
			Text(text = stringResource(R.string.forgot_password))
		}
		
		Button(
			modifier = Modifier
				.fillMaxWidth()
				.padding(bottom = spaceMedium)
				.padding(horizontal = sidePadding),
			shape = RoundedCornerShape(cornerRadiusSmall),
			colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
			onClick = event.onSignUpClick
		) {
			Text(text = stringResource(R.string.sign_up))
		}
		
	}
	
	//overlaying
	Loading(modifier = Modifier.fillMaxSize(), visible = state.isLoading)
}

/**
 * Preview keeps LoginState locally and updates it only through the email and password callbacks.
 * The other InputEvent callbacks are left out.
 */
@Preview
@Composable
private fun Preview() {
	var state by remember {
		mutableStateOf(LoginState())
	}
	
	// state.copy replaces the whole state object, and that assignment triggers recomposition of
	// Content with the new text.
	val onEmailEntered = remember {
		{ it: String ->
			state = state.copy(email = it)
		}
	}
	
	val onPasswordEntered = remember {
		{ it: String ->
			state = state.copy(password = it)
		}
	}
	
	val event = InputEvent(
		onEmailEntered = onEmailEntered,
		onPasswordEntered = onPasswordEntered
	)
	
	PreviewBox {
		CompositionLocalProvider(LocalEvents provides event) {
			Content(state)
		}
	}
}

/*
 * Shows the screen that follows a successful registration: an animation, a greeting with the
 * registered name, a message and a Next button that navigates back. RegisterSuccessScreen reads
 * the state from the Hilt view model and wraps navigation in a RegisterSuccessInputEvent. It hands
 * that event down through the LocalEvents composition local. Content only draws what it gets from
 * its argument and from LocalEvents, so the preview can drive it with its own state and events.
 * Content must always run inside a provider for LocalEvents.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.LottieIcon
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterState
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterViewModel

/**
 * The default factory throws, so reading LocalEvents outside a CompositionLocalProvider fails at
 * composition instead of quietly giving a screen whose button has no handler.
 */
private val LocalEvents = compositionLocalOf<RegisterSuccessInputEvent> {
    throw IllegalStateException("No InputEvents Provided")
}

@Composable
fun RegisterSuccessScreen(
    model: RegisterViewModel = hiltViewModel(),
) {
    // Reading the state through the delegate subscribes this composable, so the greeting updates
    // when the view model publishes a new state.
    val state by model.state
    val navUtils = CommonUtils.LocalNavUtils.current
    // A fresh event object is built on each recomposition, and its lambda captures the current
    // navUtils. The Next button leaves this screen by popping the back stack rather than by
    // navigating to a new route.
    val inputEvent =
        RegisterSuccessInputEvent(
            popBackStack = { navUtils.popBackStack() }
        )
    CompositionLocalProvider(LocalEvents provides inputEvent) {
        Content(state)
    }
}

@Composable
private fun Content(state: RegisterState) {
    // Only the top and bottom system-bar insets are applied here. Horizontal spacing comes from
    // sidePadding on each child instead.
    val innerPadding = WindowInsets.systemBars.asPaddingValues()
    val events = LocalEvents.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        LottieIcon(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            stringRes = R.string.lottie_success
        )
        // The name from the state fills the placeholder in welcome_user. With the default
        // RegisterState in the preview, it shows whatever that default name is.
        Text(
            text = stringResource(R.string.welcome_user, state.name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(R.string.register_success),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // The event's lambda is passed straight through as the click handler, so a tap calls
        // popBackStack without going through any view-model logic.
        Button(
            onClick = events.popBackStack,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.next))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val state = remember { mutableStateOf(RegisterState()) }
    // The event is built with its default arguments and is not wired to navigation, so pressing
    // Next in the preview goes nowhere.
    val inputEvent = RegisterSuccessInputEvent()
    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides inputEvent
        ) {
            Content(state.value)
        }
    }
}

/*
 * Runs the multi-step registration flow. It collects one-off result events from the view model and
 * shows them as snackbar messages. It swaps the visible step screen with an animation whenever the
 * state's registration stage changes, and it draws a full-screen loading indicator while the state
 * reports loading.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.AccountInfoScreen
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.RegisterStage
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.RegisterSuccessScreen
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.UserInfoScreen

@Composable
fun RegisterScreen(model: RegisterViewModel = hiltViewModel()) {
    val state = model.state
    val context = LocalContext.current
    // Keyed on the context, so collection restarts only when the context changes; messages are
    // resolved to strings here because resolving them needs the context.
    LaunchedEffect(context) {
        model.channel.collect { event ->
            when (event) {
                is RegisterViewModel.ResultEvent.SubmitFailed -> {
                    model.showSnackbar(event.message.asString(context))
                }
                is RegisterViewModel.ResultEvent.InputError -> {
                    // One message per line
                    model.showSnackbar(event.messages.joinToString("\n") { it.asString(context) }.trim())
                }
            }
        }
    }

    // Each stage value maps to one screen, and a stage change animates between them.
    AnimatedContent(targetState = state.value.registerStage) { stage ->
        when (stage) {
            RegisterStage.USER_INFO -> UserInfoScreen()
            RegisterStage.ACCOUNT_INFO -> AccountInfoScreen()
            RegisterStage.SUCCESS -> RegisterSuccessScreen()
        }
    }

    // Declared after the content, so it draws on top of the current step screen.
    Loading(Modifier.fillMaxSize(), state.value.isLoading)
}

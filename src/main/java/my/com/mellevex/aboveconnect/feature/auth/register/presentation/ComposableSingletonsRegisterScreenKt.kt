/*
 * Maps each registration stage to the screen shown for it, as a content lambda whose receiver is
 * AnimatedContentScope, so it can be passed to AnimatedContent keyed on the current stage.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.AccountInfoScreen
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.RegisterStage
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.RegisterSuccessScreen
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.UserInfoScreen

/**
 * The when must cover every RegisterStage value to compile, so a new stage needs a screen here.
 */
internal val registerStageContent: @Composable AnimatedContentScope.(RegisterStage) -> Unit = { stage ->
    when (stage) {
        RegisterStage.USER_INFO -> UserInfoScreen()
        RegisterStage.ACCOUNT_INFO -> AccountInfoScreen()
        RegisterStage.SUCCESS -> RegisterSuccessScreen()
    }
}

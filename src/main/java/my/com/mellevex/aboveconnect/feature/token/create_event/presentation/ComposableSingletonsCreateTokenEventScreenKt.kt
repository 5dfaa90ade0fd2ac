/*
 * Maps each stage of the token event creation flow to the screen it shows, and holds a lambda that
 * renders the whole creation screen. The stage lambda has an AnimatedContentScope receiver, so it
 * can serve as the content of an AnimatedContent keyed on the current stage, swapping screens when
 * the stage changes.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens.CreateTicketEventStage
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens.CreateTokenEventInfoScreen
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens.CreateTokenOrganisationInfoScreen

// Screen shown for each stage of the token event creation flow
internal val createTokenEventStageContent: @Composable AnimatedContentScope.(CreateTicketEventStage) -> Unit = { stage ->
    when (stage) {
        // Both stage screens are called without arguments, so any data they show comes from their
        // own state rather than from this mapping.
        CreateTicketEventStage.ORGANISATION_INFO -> { CreateTokenOrganisationInfoScreen() }
        CreateTicketEventStage.EVENT_INFO -> { CreateTokenEventInfoScreen() }
    }
}

/**
 * Because this is a top-level val, the lambda is created once and the same instance is used on
 * every reference.
 */
internal val createTokenEventScreenContent: @Composable () -> Unit = { CreateTokenEventScreen() }

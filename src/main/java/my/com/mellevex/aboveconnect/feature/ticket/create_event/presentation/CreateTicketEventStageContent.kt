/*
 * Picks the screen for the current step of ticket event creation, mapping each
 * CreateTicketEventStage value to one screen composable called with no arguments. Because it is an
 * extension on AnimatedContentScope, it can only be called from inside such a scope, for example
 * the content lambda of AnimatedContent.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketEventInfoScreen
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketEventStage
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketOrganisationInfoScreen
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketPreviewScreen
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens.CreateTicketPurchasePlanScreen

@Composable
fun AnimatedContentScope.CreateTicketEventStageContent(
    stage : CreateTicketEventStage
) {
    // This when has no else branch, so adding a stage value without a matching screen here is
    // flagged by the compiler.
    when(stage) {
        CreateTicketEventStage.PURCHASE_PLAN -> CreateTicketPurchasePlanScreen()
        CreateTicketEventStage.ORGANISATION_INFO -> CreateTicketOrganisationInfoScreen()
        CreateTicketEventStage.EVENT_INFO -> CreateTicketEventInfoScreen()
        CreateTicketEventStage.PREVIEW -> CreateTicketPreviewScreen()
    }
}

/*
 * Bundles the preview screen's callbacks, each defaulting to a no-op lambda.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

internal data class PreviewInputEvent(
    val onSPAYDialogDismiss: () -> Unit = {},
    val onCreateEventClick: () -> Unit = {},
)

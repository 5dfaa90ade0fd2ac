/*
 * Routes snackbar events from senders to collectors of snackbarEvents through one shared
 * unbuffered channel, and each event reaches only one collector.
 */
package my.com.mellevex.aboveconnect.core.presentation.controller

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

object SnackbarController {
    private val snackbarEventChannel = Channel<SnackbarEvent>(Channel.RENDEZVOUS)
    val snackbarEvents = snackbarEventChannel.receiveAsFlow()

    /**
     * Suspends until a collector takes the event.
     */
    suspend fun sendEvent(event: SnackbarEvent) {
        snackbarEventChannel.send(event)
    }
}

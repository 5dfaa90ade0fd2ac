/*
 * Snapshot of the inbox screen, holding loaded messages and a loading flag; it starts empty and
 * idle.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.feature.user.inbox.domain.model.Inbox

data class InboxState(
    val inboxMessages: ArrayList<Inbox> = arrayListOf(),
    val isLoading: Boolean = false
)

/*
 * Lists events the inbox screen sends; the only one requests loading data.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.presentation

sealed class InboxEvent {
    data object LoadData : InboxEvent()
}

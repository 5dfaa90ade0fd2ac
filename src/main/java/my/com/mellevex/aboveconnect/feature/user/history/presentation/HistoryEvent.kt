/*
 * Events the history view model handles; LoadData triggers a fresh transaction fetch.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation

sealed class HistoryEvent {
    data object LoadData: HistoryEvent()
}

/*
 * Lists the actions the home screen can send; LoadData is the only one.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation

sealed class HomeEvent {
    data object LoadData : HomeEvent()
}

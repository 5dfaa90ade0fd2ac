/*
 * Builds a collector that turns each result event from the table-setting view model into a UI
 * effect. Messages are resolved against the given Context and sent back through showSnackbar. A
 * session expiry also navigates to the login screen. A reset clears the ticket selection the
 * caller owns.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import my.com.mellevex.aboveconnect.core.util.Screen

internal fun OrganiserTableSettingCollector(
    viewModel: OrganiserTableSettingViewModel,
    context: Context,
    navTo: (Screen, Boolean) -> Unit,
    selectedTickets: MutableState<Set<String>>
) = FlowCollector<OrganiserTableSettingViewModel.ResultEvent> { event ->
    when (event) {
        is OrganiserTableSettingViewModel.ResultEvent.ShowSnackbar -> {
            viewModel.showSnackbar(event.message.asString(context))
        }

        is OrganiserTableSettingViewModel.ResultEvent.SessionExpired -> {
            viewModel.showSnackbar(event.message.asString(context))
            navTo(Screen.LoginScreen, true)
        }

        is OrganiserTableSettingViewModel.ResultEvent.InputError -> {
            // Each message is resolved and followed by a newline, and trim removes the last one.
            // So two messages give "A\nB", and an empty list gives an empty snackbar text.
            val errorMessage = event.messages.fold("") { acc, string ->
                acc + string.asString(context) + '\n'
            }.trim()
            viewModel.showSnackbar(errorMessage)
        }

        is OrganiserTableSettingViewModel.ResultEvent.ResetSelectedTickets -> {
            selectedTickets.value = emptySet()
        }
    }
}

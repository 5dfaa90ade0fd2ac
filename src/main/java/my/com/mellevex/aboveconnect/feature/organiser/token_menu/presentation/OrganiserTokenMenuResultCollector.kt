/*
 * Reacts to each result event from the token menu view model by resolving its message against a
 * Context. The message is passed back to the view model as a snackbar. The helper below builds a
 * fresh collector and emits a single result through it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

import my.com.mellevex.aboveconnect.core.util.Screen

class OrganiserTokenMenuResultCollector(
    private val viewModel: OrganiserTokenMenuViewModel,
    private val context: Context,
    private val navTo: (screen: Screen, clearBackStack: Boolean) -> Unit
): FlowCollector<OrganiserTokenMenuViewModel.ResultEvent> {

    override suspend fun emit(resultEvent: OrganiserTokenMenuViewModel.ResultEvent) {
        when (resultEvent) {
            is OrganiserTokenMenuViewModel.ResultEvent.ShowSnackbar -> {
                viewModel.showSnackbar(resultEvent.message.asString(context))
            }
            is OrganiserTokenMenuViewModel.ResultEvent.SessionExpired -> {
                // The snackbar message is handed over before navigating.
                viewModel.showSnackbar(resultEvent.message.asString(context))
                // true is passed as clearBackStack, unlike the menu buttons, which pass false.
                navTo(Screen.LoginScreen, true)
            }
        }
    }
}

// Hands one result from the view model's channel to the collector above.
internal suspend fun collectResultOrganiserMenu(
    context: Context,
    onResult: OrganiserTokenMenuViewModel.ResultEvent,
    navTo: (Screen, Boolean) -> Unit,
    model: OrganiserTokenMenuViewModel
) = OrganiserTokenMenuResultCollector(viewModel = model, context = context, navTo = navTo).emit(onResult)

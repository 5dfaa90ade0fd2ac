/*
 * Gives view models a shared way to show snackbars: showSnackbar wraps its arguments in a
 * SnackbarEvent and hands it to SnackbarController from a coroutine.
 */
package my.com.mellevex.aboveconnect.core.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.presentation.controller.SnackbarAction
import my.com.mellevex.aboveconnect.core.presentation.controller.SnackbarController
import my.com.mellevex.aboveconnect.core.presentation.controller.SnackbarEvent

open class BaseViewModel : ViewModel(){
    fun showSnackbar(
        message: String,
        action: SnackbarAction? = null,
        duration: Long? = 1000L
    ){
        // The send runs in viewModelScope, so the coroutine is cancelled along with that scope
        // when the view model is cleared.
        viewModelScope.launch{
            SnackbarController.sendEvent(
                event = SnackbarEvent(
                    message = message,
                    action = action,
                    duration = duration
                )
            )
        }
    }
}

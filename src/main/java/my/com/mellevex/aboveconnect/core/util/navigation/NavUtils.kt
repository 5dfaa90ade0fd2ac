/*
 * Wraps a NavHostController so callers navigate by Screen route. The plain methods run their
 * navigation inside the supplied debounceNavigate function, while the instant variants call the
 * controller at once. The clearing methods pop with popUpTo(0) before pushing, so back cannot
 * return to earlier screens.
 */
package my.com.mellevex.aboveconnect.core.util.navigation

import androidx.navigation.NavHostController
import my.com.mellevex.aboveconnect.core.util.Screen

@Suppress("unused")
class NavUtils(
    private val navController: NavHostController,
    private val debounceNavigate: (navigation: () -> Unit) -> Unit
) {
    fun sessionExpired() {
        navController.navigate(Screen.LoginScreen) {
            popUpTo(0)
        }
    }

    fun instantNavigateToClearStack(route: Screen) {
        navController.navigate(route) {
            popUpTo(0)
        }
    }

    fun navigateTo(route: Screen) {
        debounceNavigate.invoke {
            navController.navigate(route)
        }
    }

    fun instantNavigateTo(route: Screen) {
        navController.navigate(route)
    }

    /**
     * The pop and the navigate run in one debounced block, so the new route replaces the current
     * entry.
     */
    fun popBackStackAndNavigateTo(route: Screen) {
        debounceNavigate.invoke {
            navController.popBackStack()
            navController.navigate(route)
        }
    }

    fun popBackStack() {
        debounceNavigate.invoke {
            navController.navigateUp()
        }
    }

    fun instantPopBackStack() {
        navController.navigateUp()
    }
}

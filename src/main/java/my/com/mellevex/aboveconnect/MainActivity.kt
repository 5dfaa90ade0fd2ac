/*
 * Single activity that hosts the whole Compose UI. It takes the activity-scoped SharedViewModel
 * and records any navigate_to extra, both from the launching intent and from intents delivered
 * later to the running activity. It then sets the content: the app theme, a scaffold with a
 * snackbar host, and the Navigation graph. The view model is passed to Navigation directly and
 * also through CommonUtils.LocalViewModel.
 */
package my.com.mellevex.aboveconnect

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import dagger.hilt.android.AndroidEntryPoint

import my.com.mellevex.aboveconnect.core.presentation.ui.theme.AppTheme
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.navigation.Navigation

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    // Scoped to the activity, so every screen shares this one instance.
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the destination is stored before the first composition.
        handleNavigateTo(intent)

        setContent {
            AppTheme {
                // remember keeps one SnackbarHostState across recompositions. The same state goes
                // to the host and to Navigation, so snackbars raised by screens show here.
                val snackbarState = remember { SnackbarHostState() }
                val navController = rememberNavController()

                Scaffold(
                    snackbarHost = { SnackbarHost(hostState = snackbarState) }
                ) { innerPadding ->
                    Box(modifier = Modifier.padding(innerPadding)) {
                        // Lets any composable below read the view model without it being passed
                        // down explicitly.
                        CompositionLocalProvider(CommonUtils.LocalViewModel provides sharedViewModel) {
                            Navigation(
                                navController = navController,
                                snackbarState = snackbarState,
                                sharedViewModel = sharedViewModel
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the intent passed in, not getIntent(), which still returns the intent that first
        // started the activity.
        handleNavigateTo(intent)
    }

    /**
     * A notification opens the app with the extra navigate_to (e.g. "inbox"); Navigation goes there.
     */
    private fun handleNavigateTo(intent: Intent) {
        // A missing extra yields null and nothing is set; any string present, even an empty one,
        // is passed on.
        intent.getStringExtra("navigate_to")?.let { destination ->
            sharedViewModel.setNavigationDestination(destination)
        }
    }
}

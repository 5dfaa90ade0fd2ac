/*
 * Shows the splash screen: it asks for runtime permissions on entry and turns the view model's
 * one-shot result events into navigation or snackbars. Each permission result goes back to the
 * model as its own event, and the model's queue of permissions needing an explanation is drawn as
 * dialogs. Coming back from the app settings screen asks for the whole list again. The visible
 * body is chosen only by whether the device is offline.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.core.presentation.components.PermissionDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
) {

    val state by model.state
    val permissionList = arrayListOf(
        Manifest.permission.CAMERA
    )
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices request just
    // CAMERA.
    if (Build.VERSION.SDK_INT >= 33) permissionList += Manifest.permission.POST_NOTIFICATIONS

    val utils = CommonUtils.localNavUtils.current

    val context = LocalContext.current

    // The result map has one entry per requested permission, so asking for two permissions sends
    // two OnPermissionResult events.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        permissions.forEach { (permission, value) ->
            model.onEvent(SplashEvent.OnPermissionResult(permission, value))
        }
    }

    // Returning from the app settings screen asks for the permissions again
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { permissionLauncher.launch(permissionList.toTypedArray()) },
    )

    // Keyed on context, so the first request and the channel collection restart only when the
    // context changes. collect suspends for as long as the effect runs, so the launch must come
    // before it.
    LaunchedEffect(context) {

        permissionLauncher.launch(permissionList.toTypedArray())
        model.channel.collect { event ->

            when (event) {

                is SplashViewModel.ResultEvent.HasSession -> utils.instantNavigateToClearStack(Screen.HomeScreen)
                is SplashViewModel.ResultEvent.NoSession -> utils.sessionExpired()
                is SplashViewModel.ResultEvent.SessionExpired -> {
                    // The message is turned into text with the current context before being handed
                    // to the model.
                    model.showSnackbar(event.message.asString(context))
                    utils.sessionExpired()
                }

                is SplashViewModel.ResultEvent.RetrieveFailed -> {
                    model.showSnackbar(event.message.asString(context))
                }

                is SplashViewModel.ResultEvent.FetchPermission -> permissionLauncher.launch(permissionList.toTypedArray())
            }
        }
    }

    // Reversing the queue means the first queued permission is composed last.
    state.visiblePermissionDialogQueue.reversed().forEach { permission ->

        val isPermanentlyDeclined = !(context as Activity).shouldShowRequestPermissionRationale(permission)
        // A false rationale answer after a denial is treated as a permanent decline, which offers
        // the settings route instead of asking again.
        PermissionDialog(
            permission = permission,
            isPermanentlyDeclined = isPermanentlyDeclined,
            onDismiss = { model.onEvent(SplashEvent.DismissDialog) },
            onOkClick = {
                model.onEvent(SplashEvent.DismissDialog)
                permissionLauncher.launch(arrayOf(permission))
            },
            onGoToSettingsClick = {
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                        "package",
                        context.packageName,
                        null,
                    ))
                )
            }
        )
    }

    // The body is drawn after the dialog calls.
    Content(state = state)
}

@Composable
internal fun Content(
    state: SplashState
) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {

        // Changing isOffline animates between the two states of the animated body.
        AnimatedContent(targetState = state.isOffline) {
            SplashScreenAnimatedContent(isOffline = it)
        }
    }
}

@Preview
@Composable
private fun Preview() {

    // The preview uses a default SplashState.
    PreviewBox { Content(state = SplashState()) }
}

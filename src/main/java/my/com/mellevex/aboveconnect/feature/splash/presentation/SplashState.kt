/*
 * Splash UI state: an offline flag plus a Compose-observable list of permission names waiting for
 * dialogs.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class SplashState @JvmOverloads constructor(
    val isOffline: Boolean = false,
    val visiblePermissionDialogQueue: SnapshotStateList<String> = mutableStateListOf(),
)

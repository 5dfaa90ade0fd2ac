/*
 * Describes one snackbar: its message, an optional action and an optional duration.
 */
package my.com.mellevex.aboveconnect.core.presentation.controller

data class SnackbarEvent(
    val message: String,
    val action: SnackbarAction? = null,
    val duration: Long? = null
)

/*
 * Pairs a label with a suspending callback to run for a snackbar action.
 */
package my.com.mellevex.aboveconnect.core.presentation.controller

data class SnackbarAction(val name: String, val action: suspend () -> Unit)

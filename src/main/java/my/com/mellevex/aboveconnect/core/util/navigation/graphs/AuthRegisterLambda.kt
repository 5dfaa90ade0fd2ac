/*
 * Maps the register destination to its screen content.
 */
package my.com.mellevex.aboveconnect.core.util.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterScreen

/**
 * Shows RegisterScreen without reading the back stack entry or its arguments.
 */
internal val AuthRegisterLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegisterScreen() }

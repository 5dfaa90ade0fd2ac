package my.com.mellevex.aboveconnect.feature.user.profile.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import my.com.mellevex.aboveconnect.R

/**
 * Holds the shared composable lambda that renders a placeholder profile card.
 */
internal object ComposableSingletonsProfileCard {
  // Profile card with the default person icon and a no-op click handler.
  val placeholderProfileCard: @Composable () -> Unit = {
    ProfileCard(
      icon = painterResource(R.drawable.icon_person),
      iconDescription = "Person",
      text = "User Info",
      onClick = {}
    )
  }
}

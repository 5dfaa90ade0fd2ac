package my.com.mellevex.aboveconnect.feature.user.home.presentation

import my.com.mellevex.aboveconnect.feature.user.home.domain.models.Slide

/**
 * Every handler defaults to a no-op, so callers pass only those they use.
 */
internal data class InputEvent(
  val onInboxClick: () -> Unit = {},
  val onProfileClick: () -> Unit = {},
  val onViewClick: () -> Unit = {},
  val onTicketClick: () -> Unit = {},
  val onTokenClick: () -> Unit = {},
  val onCardsClick: () -> Unit = {},
  val onSlideClick: (Slide) -> Unit = {},
  val onNavigate: (Int) -> Unit = {}
)

/*
 * Keeps the token event setting screen's fixed composable content as values built once in this
 * object: a preview, the labels for two buttons and the date-options icon. The labels read string
 * resources during composition and uppercase them, so the text follows the current resources.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

internal object ComposableSingletonsOrganiserTokenEventSettingScreenKt {
  /**
   * The screen takes its event as a JSON string, so the preview serializes a default Event; the
   * back and navigation callbacks do nothing.
   */
  internal val previewContent: @Composable () -> Unit = @Composable {
    OrganiserTokenEventSettingScreen(
        eventJson = CommonUtils.toJsonString(Event()),
        popBackStack = {},
        navTo = { _: Screen, _: Boolean -> }
    )
  }

  /**
   * The RowScope receiver lets this lambda serve as a button's content slot; the same holds for
   * the save label below.
   */
  internal val addEventDateButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(id = R.string.add_event_date).uppercase(),
        style = MaterialTheme.typography.bodyLarge)
  }

  internal val saveButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(id = R.string.save).uppercase(),
        style = MaterialTheme.typography.bodyLarge)
  }

  /**
   * When expanded is true, the expand-less icon shows; otherwise the add icon shows. Each has its
   * own content description for accessibility.
   */
  internal val dateOptionsIcon: @Composable AnimatedContentScope.(expanded: Boolean) -> Unit = @Composable {
      expanded: Boolean ->
    if (expanded) {
      Icon(painter = painterResource(id = R.drawable.icon_expand_less), contentDescription =
          stringResource(id = R.string.expand_less_icon_desc))
    } else {
      Icon(painter = painterResource(id = R.drawable.icon_add), contentDescription =
          stringResource(id = R.string.add_icon_desc))
    }
  }}

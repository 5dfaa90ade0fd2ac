/*
 * Keeps two composable lambdas in mutable static fields so they can be referenced without being
 * rebuilt. One previews the organiser table-setting screen with placeholder data. The other draws
 * one placeholder row for a lazy list. Both depend only on shared theme values and helpers, so
 * they hold no state between uses.
 */
@file:OptIn(InternalComposeApi::class)

package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.util.CommonUtils

object ComposableSingletonsOrganiserTableSettingScreenKt {
  @JvmField
  internal var previewContent: @Composable () -> Unit =
      @androidx.compose.runtime.ComposableTarget(applier = "androidx.compose.ui.UiComposable")
      @Composable
      {
        // The screen takes its event as a JSON string, so a default Event is serialized first. The
        // empty lambdas make back and forward navigation do nothing in the preview.
        OrganiserTableSettingScreen(eventJson = CommonUtils.toJsonString(
            obj = Event()
        ), popBackStack = {}, navTo = { _, _ -> } )
      }

  /**
   * The Int parameter, which is the item index, is ignored, so every placeholder row is drawn the
   * same.
   */
  @JvmField
  internal var skeletonItem: @Composable LazyItemScope.(Int) -> Unit =
      @androidx.compose.runtime.ComposableInferredTarget(scheme = "[0[0]]")
      {
        // Spans the full width with square corners and a 1dp border in quaternaryGreyColor at 0.49
        // alpha.
        Skeleton(
            modifier = Modifier
              .fillMaxWidth(),
            shape = RectangleShape,
            border = BorderStroke(
              width = 1.dp, color = quaternaryGreyColor.copy( alpha =
                  0.49f )
            )
        )
      }

}

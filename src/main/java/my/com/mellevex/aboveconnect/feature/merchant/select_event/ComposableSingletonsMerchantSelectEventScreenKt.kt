/*
 * Holds the Compose lambdas for the select-event screen: one draws a full-width rectangular
 * skeleton with a faded grey border for each lazy-list item and ignores the item index, and the
 * other previews the screen.
 */
package my.com.mellevex.aboveconnect.feature.merchant.select_event

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor

object ComposableSingletonsMerchantSelectEventScreenKt {
  // Skeleton placeholder row shown for each item while the event list loads
  internal val skeletonItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    Skeleton(modifier = Modifier.fillMaxWidth(), shape = RectangleShape, border = BorderStroke(1.dp,
        quaternaryGreyColor.copy(0.49f)))
  }

  /**
   * Preview only: the screen gets empty event JSON, and popBackStack does nothing, so back
   * navigation has no effect here.
   */
  internal val merchantSelectEventScreenPreview: @Composable () -> Unit = {
    MerchantSelectEventScreen(eventListJson = "", popBackStack = {})
  }
}

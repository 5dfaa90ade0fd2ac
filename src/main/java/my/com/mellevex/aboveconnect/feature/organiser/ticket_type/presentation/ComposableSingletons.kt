/*
 * Holds the screen's shared composable lambdas in one object, so every read of a field yields the
 * same lambda instance.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val skeletonItemLambda: @Composable LazyItemScope.(Int) -> Unit = SkeletonItemLambda
  val buttonTextLambda: @Composable RowScope.() -> Unit = ButtonTextLambda
  val previewLambda: @Composable () -> Unit = PreviewLambda
}

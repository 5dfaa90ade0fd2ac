/*
 * Holds fixed, argument-free pieces of UI for the organiser distributor screen as lambda values in
 * one object. Each value is built once, when the object is first loaded, and every later read
 * returns that same instance. The LazyItemScope lambdas are items for a lazy list: the headers and
 * empty-state texts take no arguments, while the skeleton items take an Int and ignore it, so
 * every placeholder row looks the same. The RowScope lambdas each render a single line of text.
 * All values but the preview pass through singleLambda, which drops its key and tracked arguments
 * and returns the block itself.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.presentation.components.Skeleton
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

// Shared composable lambdas of the organiser distributor screen, each created once under a fixed key.
internal object ComposableSingletonsOrganiserDistributorScreenKt {
  /**
   * The resource text is upper-cased on each composition with String.uppercase, which does not
   * depend on the device locale, so the label shows in capitals whatever case the resource is
   * written in.
   */
  internal val addNewDistributorButtonLabel: @Composable RowScope.() -> Unit =
      singleLambda<@Composable RowScope.() -> Unit>(
          key = 65724775,
          tracked = false,
          block = @Composable { _: RowScope ->
            Text(
              text = stringResource(id = R.string.add_new_distributor).uppercase(),
              style = MaterialTheme.typography.bodyLarge,
            )
          }
      )

  /**
   * The top gap is spaceExtraLarge, the same as rejectedHeader and larger than pendingHeader's
   * spaceMedium. The spacer, text and spacer have no wrapping layout of their own, so the hosting
   * lazy list decides how they are arranged.
   */
  internal val activeHeader: @Composable LazyItemScope.() -> Unit =
      singleLambda<@Composable LazyItemScope.() -> Unit>(
          key = 625786604,
          tracked = false,
          block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(spaceExtraLarge))

            // The padding is horizontal only, so the title lines up with the side inset while the
            // two spacers supply the vertical gaps.
            Text(
              text = stringResource(id = R.string.active),
              modifier = Modifier.padding(horizontal = sidePaddingSmall),
              fontWeight = FontWeight.Bold,
              style = MaterialTheme.typography.titleLarge,
            )

            // A spaceSmall gap separates the title from whatever the list places after this item.
            Spacer(modifier = Modifier.height(spaceSmall))
          }
      )

  /**
   * This is a placeholder row whose Int argument is ignored, so each call draws the same
   * full-width rectangle. It has a 1dp border in quaternaryGreyColor at alpha 0.49, just under
   * half opacity.
   */
  internal val activeSkeletonItem: @Composable LazyItemScope.(Int) -> Unit =
      singleLambda<@Composable LazyItemScope.(Int) -> Unit>(
          key = -1045622264,
          tracked = false,
          block = @Composable { _: LazyItemScope, _: Int ->
            Skeleton(
              modifier = Modifier.fillMaxWidth(),
              shape = RectangleShape,
              border = BorderStroke(
                width = 1.dp,
                color = quaternaryGreyColor
                  .copy(alpha = 0.49f),
              ),
            )
          }
      )

  /**
   * This is the empty-state message for the active group. Because fillMaxWidth comes before
   * padding, the text first takes the full width and is then inset by sidePaddingSmall on every
   * side within it.
   */
  internal val noActiveDistributorText: @Composable LazyItemScope.() -> Unit =
      singleLambda<@Composable LazyItemScope.() -> Unit>(
          key = -597158552,
          tracked = false,
          block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(spaceMedium))

            // TextAlign.Center only shows because fillMaxWidth gives the text more room than its
            // content needs. Without it, the text would shrink to fit its content and the centring
            // would have no visible effect.
            Text(
              text = stringResource(id = R.string.no_active_distributor),
              modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.bodyLarge,
            )

            // The spacing is spaceMedium above and spaceSmall below, the same as the pending and
            // rejected empty texts.
            Spacer(modifier = Modifier.height(spaceSmall))
          }
      )

  /**
   * This draws exactly like activeSkeletonItem and rejectedSkeletonItem but is a separate value
   * under its own key. A style change here must be repeated in the other two to keep the three
   * groups alike.
   */
  internal val pendingSkeletonItem: @Composable LazyItemScope.(Int) -> Unit =
      singleLambda<@Composable LazyItemScope.(Int) -> Unit>(
          key = -1998240417,
          tracked = false,
          block = @Composable { _: LazyItemScope, _: Int ->
            Skeleton(
              modifier = Modifier.fillMaxWidth(),
              shape = RectangleShape,
              border = BorderStroke(
                width = 1.dp,
                color = quaternaryGreyColor
                  .copy(alpha = 0.49f),
              ),
            )
          }
      )

  /**
   * This is the only header that opens with spaceMedium rather than spaceExtraLarge, so it sits
   * closer to the content above it.
   */
  internal val pendingHeader: @Composable LazyItemScope.() -> Unit =
      singleLambda<@Composable LazyItemScope.() -> Unit>(
          key = 1637014339,
          tracked = false,
          block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(spaceMedium))

            // The title styling, bold titleLarge with horizontal sidePaddingSmall, matches the
            // active and rejected headers; only the string resource differs.
            Text(
              text = stringResource(id = R.string.pending),
              modifier = Modifier.padding(horizontal = sidePaddingSmall),
              fontWeight = FontWeight.Bold,
              style = MaterialTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(spaceSmall))
          }
      )

  /**
   * This is the empty-state text for the pending group. Its layout is the same as
   * noActiveDistributorText, with full width, centred text and padding on all sides.
   */
  internal val noPendingDistributorText: @Composable LazyItemScope.() -> Unit =
      singleLambda<@Composable LazyItemScope.() -> Unit>(
          key = -1421238081,
          tracked = false,
          block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(spaceMedium))

            // As in the other empty texts, padding follows fillMaxWidth, so the inset is taken
            // from within the full width.
            Text(
              text = stringResource(id = R.string.no_pending_distributor),
              modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(spaceSmall))
          }
      )

  /**
   * This is a third copy of the same placeholder: the ignored Int, a full-width rectangle and a
   * 0.49-alpha grey 1dp border.
   */
  internal val rejectedSkeletonItem: @Composable LazyItemScope.(Int) -> Unit =
      singleLambda<@Composable LazyItemScope.(Int) -> Unit>(
          key = 1377483303,
          tracked = false,
          block = @Composable { _: LazyItemScope, _: Int ->
            Skeleton(
              modifier = Modifier.fillMaxWidth(),
              shape = RectangleShape,
              border = BorderStroke(
                width = 1.dp,
                color = quaternaryGreyColor
                  .copy(alpha = 0.49f),
              ),
            )
          }
      )

  /**
   * This is the empty-state text for the rejected group. Only the string resource differs from the
   * active and pending versions.
   */
  internal val noRejectedDistributorText: @Composable LazyItemScope.() -> Unit =
      singleLambda<@Composable LazyItemScope.() -> Unit>(
          key = 1825947015,
          tracked = false,
          block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(spaceMedium))

            // The message is centred across the full width and inset by sidePaddingSmall on all
            // sides.
            Text(
              text = stringResource(id = R.string.no_rejected_distributor),
              modifier = Modifier.fillMaxWidth().padding(sidePaddingSmall),
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(spaceSmall))
          }
      )

  /**
   * This header shares activeHeader's spaceExtraLarge top gap, which gives more separation than
   * the pending header's spaceMedium.
   */
  internal val rejectedHeader: @Composable LazyItemScope.() -> Unit =
      singleLambda<@Composable LazyItemScope.() -> Unit>(
          key = -1246075125,
          tracked = false,
          block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(spaceExtraLarge))

            Text(
              text = stringResource(id = R.string.rejected),
              modifier = Modifier.padding(horizontal = sidePaddingSmall),
              fontWeight = FontWeight.Bold,
              style = MaterialTheme.typography.titleLarge,
            )

            // A spaceSmall gap sits below the title, matching the other two headers.
            Spacer(modifier = Modifier.height(spaceSmall))
          }
      )

  // Preview content: the screen with an empty event and no-op callbacks.
  internal val previewContent: @Composable () -> Unit =
      composableLambdaInstance(
          key = -199536906,
          tracked = false,
          block = @Composable {
            // The screen takes its event as a JSON string, so a default Event is serialized to
            // give the preview a valid payload with no real data.
            // Both callbacks do nothing, so back and navigation taps in the preview have no
            // effect.
            OrganiserDistributorScreen(
              eventJson = CommonUtils.toJsonString(obj = Event()),
              popBackStack = {
              },
              navTo = { _: Screen, _: Boolean ->
              },
            )
          }
      ) as @Composable () -> Unit

  /**
   * This label keeps the resource text's own case and uses bodyMedium.
   * addNewDistributorButtonLabel, by contrast, upper-cases its text and uses bodyLarge.
   */
  internal val topUpButtonLabel: @Composable RowScope.() -> Unit =
      singleLambda<@Composable RowScope.() -> Unit>(
          key = -1192145021,
          tracked = false,
          block = @Composable { _: RowScope ->
            Text(
              text = stringResource(id = R.string.top_up),
              style = MaterialTheme.typography.bodyMedium,
            )
          }
      )

  /**
   * The block as it is: the Compose compiler already keeps it as one instance, and
   * composableLambdaInstance would wrap it again in a lambda that calls it as a Function2 (Kotlin's
   * cast to a function type checks the arity, and a composable lambda counts as a Function2 there).
   */
  @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
  private fun <T> singleLambda(key: Int, tracked: Boolean, block: Any): T = block as T
}

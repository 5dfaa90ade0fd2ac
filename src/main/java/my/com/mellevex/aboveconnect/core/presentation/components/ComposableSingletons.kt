/*
 * Holds composable lambdas as shared singleton values, grouped in nested objects by the component
 * they feed: a skeleton placeholder list, a back icon and a self-filling text field sample.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

// Not named ComposableSingletons: the Compose compiler writes classes of the same names for this
// package's own lambdas.
internal object ComposableSingletonsLambdas {
  internal object SkeletonKt {
    /**
     * The receiver and Int parameter match the itemContent shape that items expects, so this value
     * is passed there directly without a wrapping lambda.
     */
    internal val skeletonItem: @Composable LazyItemScope.(Int) -> Unit = { _: Int ->
      Skeleton(Modifier.fillMaxWidth())
    }

    internal val skeletonList: @Composable () -> Unit = {
      LazyColumn(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
      ) {
        // Draws 100 identical rows; skeletonItem ignores the item index.
        items(100, itemContent = skeletonItem)
      }
    }
  }

  internal object ScreenHeaderKt {
    /**
     * The icon fills whatever space its caller gives it, so the surrounding container decides its
     * size.
     */
    internal val backIcon: @Composable () -> Unit = {
      Icon(
        painterResource(R.drawable.icon_back),
        stringResource(R.string.back_icon_desc),
        Modifier.fillMaxSize()
      )
    }
  }

  internal object StandardTextFieldKt {
    internal val standardTextFieldSample: @Composable () -> Unit = {
      var text by remember { mutableStateOf<String?>(null) }
      // Fills in the text after a delay to show the loading state.
      LaunchedEffect(Unit) {
        // 10000 ms is ten seconds; until then text stays null. LaunchedEffect(Unit) runs this only
        // once while the sample stays in composition.
        delay(10000L)
        text = "Loaded Text"
      }

      StandardTextField(Modifier.fillMaxWidth().padding(spaceMedium), text, "Label") {
        // Typed input goes into the same state, so text typed in the first ten seconds is replaced
        // when the delay ends.
        text = it
      }
    }
  }
}

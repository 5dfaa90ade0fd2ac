/*
 * Shows a full-screen horizontal pager of photos under a titled screen box with a back action.
 * Each page loads its URL with Coil, shows a loading indicator until the image arrives, and fits
 * the image inside the page.
 */
package my.com.mellevex.aboveconnect.feature.photo.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox

/**
 * Swipes through the photos in urlList, one a page, starting at currentIndex.
 */
@Composable
fun PhotoListScreen(
    title: String,
    urlList: ArrayList<String>,
    currentIndex: Int,
    onLeftIconClick: () -> Unit
) {
    val context = LocalContext.current
    // The page count comes from urlList.size. currentIndex should be a valid index of urlList so
    // the pager opens on an existing page.
    val pagerState = rememberPagerState(initialPage = currentIndex) { urlList.size }

    ScreenBox(
        title = title,
        onBackPress = onLeftIconClick,
        scrollable = false
    ) {
        // weight(1f) makes the pager take the height left under the screen box's title bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { page ->
            // Loaded as on the single photo screen, with caching disabled
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context = context)
                    .data(urlList[page])
                    .diskCachePolicy(policy = CachePolicy.DISABLED)
                    .memoryCachePolicy(policy = CachePolicy.DISABLED)
                    .build(),
                contentDescription = title,
                modifier = Modifier.fillMaxSize(),
                loading = { Loading(visible = true) },
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox {
        PhotoListScreen(title = "", urlList = arrayListOf(""), currentIndex = 0, onLeftIconClick = {})
    }
}

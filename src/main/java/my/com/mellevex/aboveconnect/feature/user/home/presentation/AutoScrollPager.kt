/*
 * Suspends indefinitely, waiting five seconds and then animating the pager one page forward,
 * repeating until the calling coroutine is cancelled.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.delay

suspend fun autoScrollPager(pagerState: PagerState) {
    delay(5000) // Initial delay
    while (true) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
        delay(5000) // Delay between each page change
    }
}

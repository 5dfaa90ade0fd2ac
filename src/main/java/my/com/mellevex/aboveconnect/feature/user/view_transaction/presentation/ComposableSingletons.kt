/*
 * Keeps two composable lambdas in a singleton object so each is created once and reused. One is a
 * preview of ViewTransactionScreen, fed a default Transaction serialized by
 * CommonUtils.toJsonString and given a no-op back action. The other is an Icon drawn from the copy
 * drawable, with a localized description.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.Transaction
import my.com.mellevex.aboveconnect.core.util.CommonUtils

object ComposableSingletons {
    // Screen with an empty transaction
    val viewTransactionScreenPreview: @Composable () -> Unit = {
        ViewTransactionScreen(
            transactionJson = CommonUtils.toJsonString(Transaction()),
            popBackStack = {}
        )
    }

    // Copy icon
    val copyIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_copy),
            contentDescription = stringResource(R.string.copy_icon_desc)
        )
    }
}

package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * The label is uppercased when drawn, so the string resource itself keeps its normal casing.
 */
internal val addEventDateLabelLambda: @Composable
RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.add_event_date).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
internal val createEventLabelLambda: @Composable
RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.create_event).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
/**
 * Content for an AnimatedContent keyed on the expanded flag: true shows the collapse icon and
 * false shows the add icon, each with its own content description.
 */
internal val expandToggleIconLambda: @Composable
AnimatedContentScope.(Boolean) -> Unit = { expanded ->
    if (expanded) {
        Icon(
            painter = painterResource(id = R.drawable.icon_expand_less),
            contentDescription = stringResource(R.string.expand_less_icon_desc)
        )
    } else {
        Icon(
            painter = painterResource(id = R.drawable.icon_add),
            contentDescription = stringResource(R.string.add_icon_desc)
        )
    }
}

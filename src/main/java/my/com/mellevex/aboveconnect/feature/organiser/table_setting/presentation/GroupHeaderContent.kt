/*
 * Renders one full-width, bold header row for a ticket group in a lazy list. The row is labelled
 * with the group name and ticket count and drawn over a gradient with a faint grey outline.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quaternaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.GroupedTicketList

// Sticky header showing the group name and its ticket count
@Composable
internal fun LazyItemScope.GroupHeaderContent(
    groupedTicketList: GroupedTicketList,
) {
    // The label is built by concatenation, so grouping "VIP" with 3 tickets reads "VIP (3)".
    // Border comes before background, so the outline is drawn over the gradient. Padding comes
    // last, so the gradient also fills the padded area.
    Text(
        text = groupedTicketList.grouping + " (" + groupedTicketList.groupingTicketList.size + ")",
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, quaternaryGreyColor.copy(alpha = 0.49f))
            .background(headerGradient)
            .padding(
                horizontal = sidePaddingSmall, vertical = spaceMedium
            ),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge
    )
}

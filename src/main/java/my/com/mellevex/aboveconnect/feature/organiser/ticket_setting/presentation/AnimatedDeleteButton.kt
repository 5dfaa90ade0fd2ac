/*
 * Renders a full-width red button whose click only calls the onShowDeleteDialog callback from
 * InputEvent, so the deletion itself is left to whatever handles that event. It is an extension on
 * AnimatedVisibilityScope, so it can only be called from inside such a scope.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

// Inline delete button shown inside an AnimatedVisibility block
@Composable
internal fun AnimatedVisibilityScope.AnimatedDeleteButton(
        events: InputEvent,
    ) {
        // The button's spacing and corner shape come from the theme's sidePadding and
        // cornerRadiusSmall values.
        Button(
            onClick = events.onShowDeleteDialog,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Red
            )
        ) {
            // The label is read from the delete_campaign string resource during composition.
            Text(text = stringResource(id = R.string.delete_campaign))
        }
    }

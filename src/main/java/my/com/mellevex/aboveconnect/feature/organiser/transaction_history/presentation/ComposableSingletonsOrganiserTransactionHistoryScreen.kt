package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation

import androidx.compose.runtime.Composable

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.CommonUtils

// Renders the screen with an empty event and no-op callbacks.
internal val transactionHistoryPreviewContent: @Composable() () -> Unit = 
  { -> 
        OrganiserTransactionHistoryScreen(
          popBackStack =  {},
          eventJson = CommonUtils.toJsonString(Event()),
          navTo = { _, _ ->  })
  }

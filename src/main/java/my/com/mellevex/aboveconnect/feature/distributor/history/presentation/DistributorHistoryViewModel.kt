/*
 * Turns a JSON-encoded Event from a load event into that event's transaction history for the
 * current user, grouped by date, and holds the result as Compose state. Nothing happens until
 * onEvent receives a LoadEvent. Each DataResult emitted by the history use case updates the
 * loading flag and list in _state. Errors and session expiry go out once each through the channel,
 * which the screen collects as a flow.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransaction
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransactionListItem
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.use_case.DistributorRetrieveTransactionHistoryUseCase

class DistributorHistoryViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val distributorRetrieveTransactionHistoryUseCase: DistributorRetrieveTransactionHistoryUseCase
) : BaseViewModel() {

	private val _state: MutableState<DistributorHistoryState> = mutableStateOf(DistributorHistoryState())
	val state: MutableState<DistributorHistoryState> = _state

	/**
	 * A default Channel has no buffer, so each send suspends until the screen collects, and each
	 * event reaches a single collector.
	 */
	private val _channel: Channel<ResultEvent> = Channel()
	val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

	fun onEvent(event: DistributorHistoryEvent) {
		when (event) {
			is DistributorHistoryEvent.LoadEvent -> {
				val json = event.json
				val parsedEvent = if (json != null) {
					// EventTypeToken gives Gson the target Event type for the decoding.
					Gson().fromJson<Event>(json, EventTypeToken().type)
				} else {
					null
				}
				// loadEvent can suspend on the channel send, so it needs a coroutine.
				viewModelScope.launch {
					loadEvent(parsedEvent)
				}
			}
		}
	}

	private suspend fun loadEvent(event: Event?) {
		if (event != null) {
			retrieveData(event)
		} else {
			_channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
		}
	}

	/**
	 * A missing user means the session has expired. Otherwise every call starts a new collection
	 * of the use case flow in viewModelScope.
	 */
	private fun retrieveData(event: Event) {
		val user = userUseCase.getUser()
		if (user != null) {
			distributorRetrieveTransactionHistoryUseCase(user, event.id).onEach { latestData ->
				when (latestData) {
					is DataResult.Success -> {
						// Loading is cleared first, so it ends even when the data turns out to be
						// null.
						_state.value = _state.value.copy(isLoading = false)
						val eventDetails = latestData.data
						if (eventDetails != null) {
							val items = arrayListOf<DistributorTransaction>()
							items.addAll(eventDetails.history)

							// Group transactions by their date, keeping first-seen order
							val map = items.groupBy {
								it.transactionDate
							}
							val listItems = mutableListOf<DistributorTransactionListItem>()
							// For example, transactions dated A, B, A become two items: A with two
							// transactions, then B with one. Each date is reformatted from
							// yyyy-MM-dd to dd MMM yyyy for its header.
							map.forEach { (date, items) ->
								val parseDate = CommonUtils.formatDateTime(
									date,
									"yyyy-MM-dd",
									"dd MMM yyyy"
								)
								listItems.add(
									DistributorTransactionListItem(
										parseDate,
										ArrayList(items)
									)
								)
							}
							// The list and the event are replaced together in one copy, so the
							// screen never sees one without the other.
							_state.value = _state.value.copy(historyList = ArrayList(listItems), event = eventDetails.event)
						} else {
							// A success without data is reported as an unknown error.
							_channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
						}
					}
					is DataResult.Loading -> {
						_state.value = _state.value.copy(isLoading = true)
					}
					is DataResult.AuthFailed -> {
						_state.value = _state.value.copy(isLoading = false)
						// An auth failure goes out as SessionExpired, with generic text when it
						// has no message.
						_channel.send(ResultEvent.SessionExpired(latestData.message ?: UiText.UnknownError))
					}
					else -> {
						// Any other result is treated as a failure and shown as a snackbar.
						_state.value = _state.value.copy(isLoading = false)
						_channel.send(ResultEvent.ShowSnackbar(latestData.message ?: UiText.UnknownError))
					}
				}
			}.launchIn(viewModelScope)
		} else {
			// retrieveData is not suspending, so this send needs its own coroutine.
			viewModelScope.launch {
				_channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
			}
		}
	}

	sealed class ResultEvent {
		data class ShowSnackbar(val message: UiText): ResultEvent()

		data class SessionExpired(val message: UiText): ResultEvent()

	}

}

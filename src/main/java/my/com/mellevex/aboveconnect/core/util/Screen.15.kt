package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so subclasses stay in this package; each carries its data as one json string.
 */
sealed class Screen
{
	@Serializable
	data class OrganiserTransactionHistoryScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTransferTicketScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTransferTokenScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTokenQuotaScreen(val json: String): Screen()
}

/*
 * Defines a closed set of events for a merchant form. Each Entered class carries the new text of
 * one field, Submit carries no data, and LoadEvent carries a JSON string that may be null.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.presentation

sealed class EventMerchantEvent {
    //User Input
    data class EnteredOrganisationName(val value: String): EventMerchantEvent()
    data class EnteredOrganisationAddress(val value: String): EventMerchantEvent()
    data class EnteredContactPerson(val value: String): EventMerchantEvent()
    data class EnteredPosition(val value: String): EventMerchantEvent()
    data class EnteredEmail(val value: String): EventMerchantEvent()
    data class EnteredMobileNo(val value: String): EventMerchantEvent()
    data class EnteredProductDetails(val value: String): EventMerchantEvent()
    data class EnteredBankName(val value: String): EventMerchantEvent()
    data class EnteredBankAccountHolderName(val value: String): EventMerchantEvent()
    data class EnteredBankAccountNo(val value: String): EventMerchantEvent()
    /**
     * As a data object, Submit is a single instance, so every submission compares equal.
     */
    data object Submit: EventMerchantEvent()

    /**
     * The json value is nullable, so any handler of LoadEvent must accept null.
     */
    data class LoadEvent(val json: String?) : EventMerchantEvent()
}

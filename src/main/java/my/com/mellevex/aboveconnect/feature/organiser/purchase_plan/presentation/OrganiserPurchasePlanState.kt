/*
 * Holds one immutable snapshot of an organiser's plan-purchase screen. It covers five plan kinds
 * (token, ticket, distributor, merchant, feature), and each kind has a typed plan list, a string
 * list for its dropdown, a nullable selection, a text field and a nullable subtotal. Amounts are
 * kept as display strings. Loading, bottom-sheet and payment flags sit beside them.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation

import my.com.mellevex.aboveconnect.core.domain.models.DistributorPlan
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.FeaturePlan
import my.com.mellevex.aboveconnect.core.domain.models.MerchantPlan
import my.com.mellevex.aboveconnect.core.domain.models.TicketPlan
import my.com.mellevex.aboveconnect.core.domain.models.TokenPlan

/**
 * Every property has a default, so the no-argument constructor yields the starting state: nothing
 * selected and totalAmount "MYR 0.00". The lists are mutable ArrayLists, and copy() is shallow, so
 * old and new states share the same list instances.
 */
data class OrganiserPurchasePlanState(
    val token: String = "",
    val ticket: String = "",
    val distributor: String = "",
    val merchant: String = "",
    val featurePlan: String = "",
    val tokenPlanList: ArrayList<TokenPlan> = arrayListOf(),
    val tokenPlanDropdownList: ArrayList<String> = arrayListOf(),
    val ticketPlanList: ArrayList<TicketPlan> = arrayListOf(),
    val ticketPlanDropdownList: ArrayList<String> = arrayListOf(),
    val distributorPlanList: ArrayList<DistributorPlan> = arrayListOf(),
    val distributorPlanDropdownList: ArrayList<String> = arrayListOf(),
    val merchantPlanList: ArrayList<MerchantPlan> = arrayListOf(),
    val merchantPlanDropdownList: ArrayList<String> = arrayListOf(),
    val featurePlanList: ArrayList<FeaturePlan> = arrayListOf(),
    val featurePlanDropdownList: ArrayList<String> = arrayListOf(),
    val selectedTokenPlan: TokenPlan? = null,
    val selectedTicketPlan: TicketPlan? = null,
    val selectedDistributorPlan: DistributorPlan? = null,
    val selectedMerchantPlan: MerchantPlan? = null,
    val selectedFeaturePlan: FeaturePlan? = null,
    val totalAmount: String = "MYR 0.00",
    val infoUrl: String = "",
    val event: Event? = null,
    val isLoading: Boolean = false,
    val isBottomSheetVisible: Boolean = false,
    val previewMessage: String? = null,
    val subTotalToken: String? = null,
    val subTotalTicket: String? = null,
    val subTotalDistributor: String? = null,
    val subTotalMerchant: String? = null,
    val subTotalFeature: String? = null,
    val subTotalAmount: String? = null,
    val isPaymentLoading: Boolean = false,
    val spayNotInstall: Boolean = false
)

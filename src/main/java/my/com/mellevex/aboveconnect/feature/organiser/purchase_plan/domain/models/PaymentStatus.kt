package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models

/**
 * Only two outcomes exist, with no pending or unknown state.
 */
enum class PaymentStatus {
    SUCCESS, FAILED
}

/*
 * Lists the three user roles: organiser, distributor and merchant.
 */
package my.com.mellevex.aboveconnect.core.domain.models

enum class UserType {
    ORGANISER,
    DISTRIBUTOR,
    MERCHANT
}

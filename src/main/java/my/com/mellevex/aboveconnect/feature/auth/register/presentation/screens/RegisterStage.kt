/*
 * Three registration stages; ordinals follow declaration order: USER_INFO 0, ACCOUNT_INFO 1,
 * SUCCESS 2.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

enum class RegisterStage {
    USER_INFO,
    ACCOUNT_INFO,
    SUCCESS
}

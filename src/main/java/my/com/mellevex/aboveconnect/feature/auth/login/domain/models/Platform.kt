/*
 * Third-party providers; ThirdPartyLoginUseCase sends a constant's name to the server.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.models

enum class Platform {
    FACEBOOK,
    GOOGLE
}

/*
 * Registration request body. Gson writes the camelCase properties under the snake_case keys given
 * by SerializedName, and every field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.data.dto

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("mobile_no") val mobileNo: String = "",
    @SerializedName("date_of_birth") val dateOfBirth: String = "",
    val gender: String = "",
    val nationality: String = "",
    val username: String = "",
    val password: String = "",
    @SerializedName("password_repeat") val passwordRepeat: String = "",
)

/*
 * Turns the raw registration form values into a request and hands it to the repository, hashing
 * both password fields first; the caller gets the repository's Flow back unchanged.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case

import java.security.MessageDigest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterRequest
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterResponse
import my.com.mellevex.aboveconnect.feature.auth.register.domain.repository.RegisterRepository

class RegisterUseCase @Inject constructor(
    private val repository: RegisterRepository
) {
    @OptIn(ExperimentalStdlibApi::class)
    operator fun invoke(
        name: String,
        mobileNo: String,
        dateOfBirth: String,
        gender: String,
        nationality: String,
        email: String,
        password: String,
        repeatPassword: String
    ): Flow<DataResult<RegisterResponse>> {
        // One digest instance serves both hashes because digest() resets it after each call, so
        // the second hash is not mixed with the first.
        val md5 = MessageDigest.getInstance("MD5")

        // toHexString turns the 16-byte MD5 digest into 32 lowercase hex characters; equal inputs
        // give equal strings, so a match on the hashed pair agrees with one on plain text.
        val hashedPassword = md5.digest(password.toByteArray(Charsets.UTF_8)).toHexString()
        val hashedRepeatPassword = md5.digest(repeatPassword.toByteArray(Charsets.UTF_8)).toHexString()

        // The email field is sent as the username.
        val registerRequest = RegisterRequest(
            fullName = name,
            mobileNo = mobileNo,
            dateOfBirth = dateOfBirth,
            gender = gender,
            nationality = nationality,
            username = email,
            password = hashedPassword,
            passwordRepeat = hashedRepeatPassword
        )

        return repository.register(registerRequest)
    }
}

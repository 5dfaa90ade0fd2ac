/*
 * Host stand-in for Google sign-in through Credential Manager on an API 34+ device: the system's
 * CredentialManager service (android.credentials, which androidx.credentials uses on API 34+) with
 * Google Play services as the credential provider and one Google account signed in. Robolectric
 * gives the service but no system side behind it, so a Robolectric shadow (robolectric.properties)
 * answers in its place: a GetGoogleIdOption gets a Google ID token credential for that account;
 * the ID token is an unsigned JWT of the account's claims. The account has no profile picture, so
 * the app's image loader is never sent to Google for one.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.content.Context
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.util.Base64
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object GoogleSignInStandIn {
    const val ACCOUNT_ID = "104857600000000000001"
    const val EMAIL = "nur.aisyah.test@gmail.com"
    const val GIVEN_NAME = "Nur Aisyah"
    const val FAMILY_NAME = "Zainal"

    /**
     * When true, the person dismisses the account chooser the next time it opens.
     */
    var dismissNext = false

    /**
     * The ID token Google would issue to the app's server client id: header.claims.signature,
     * each part base64url, with no signature.
     */
    fun idToken(audience: String): String {
        val header = mapOf("alg" to "none", "typ" to "JWT")
        val claims = linkedMapOf(
            "iss" to "https://accounts.google.com",
            "azp" to audience,
            "aud" to audience,
            "sub" to ACCOUNT_ID,
            "email" to EMAIL,
            "email_verified" to true,
            "name" to "$GIVEN_NAME $FAMILY_NAME",
            "given_name" to GIVEN_NAME,
            "family_name" to FAMILY_NAME
        )
        return "${base64Url(json = Gson().toJson(header))}.${base64Url(json = Gson().toJson(claims))}."
    }

    private fun base64Url(json: String): String =
        Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

/**
 * The system side of the framework CredentialManager, for the two calls the app makes through
 * androidx.credentials: clearCredentialState and getCredential.
 */
@Implements(value = CredentialManager::class, minSdk = 34)
class ShadowCredentialManager {

    @Implementation
    fun clearCredentialState(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<Void, ClearCredentialStateException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    @Implementation
    fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>
    ) {
        val option = request.credentialOptions
            .firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
            ?.let { GetGoogleIdOption.createFrom(it.credentialRetrievalData) }
        executor.execute {
            when {
                option == null -> callback.onError(
                    GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google ID option in the request")
                )
                GoogleSignInStandIn.dismissNext -> {
                    GoogleSignInStandIn.dismissNext = false
                    callback.onError(
                        GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "The account chooser was dismissed")
                    )
                }
                else -> {
                    val credential = GoogleIdTokenCredential.Builder()
                        .setId(GoogleSignInStandIn.EMAIL)
                        .setIdToken(GoogleSignInStandIn.idToken(audience = option.serverClientId))
                        .setDisplayName("${GoogleSignInStandIn.GIVEN_NAME} ${GoogleSignInStandIn.FAMILY_NAME}")
                        .setGivenName(GoogleSignInStandIn.GIVEN_NAME)
                        .setFamilyName(GoogleSignInStandIn.FAMILY_NAME)
                        .build()
                    callback.onResult(GetCredentialResponse(Credential(credential.type, credential.data)))
                }
            }
        }
    }
}

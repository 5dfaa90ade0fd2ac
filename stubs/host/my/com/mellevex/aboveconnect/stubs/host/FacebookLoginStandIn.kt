/*
 * Host stand-in for Facebook on a device, for Facebook Login: the login screen that LoginManager
 * starts (FacebookActivity, which here nobody runs) with a test account that approves, and the
 * Graph API on graph.facebook.com, which can't be reached from here. The login screen's answer is
 * given by a test (approve or cancel) as FacebookActivity would give it; Graph API calls of the SDK
 * are answered in memory through a Robolectric shadow of its connection factory
 * (robolectric.properties), so no call leaves the JVM.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.app.Activity
import android.content.Intent
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.Date
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object FacebookLoginStandIn {
    const val USER_ID = "100089000000001"
    const val NAME = "Farid Hakim"
    const val EMAIL = "farid.hakim.test@example.com"
    const val ACCESS_TOKEN = "EAAHostStandInUserAccessToken"

    /**
     * The person approves the login on Facebook's screen: the started FacebookActivity answers
     * with an access token for the test account that grants every permission asked for.
     */
    fun approve() {
        val (activity, started) = startedLogin()
        val request = checkNotNull(
            started.getBundleExtra("com.facebook.LoginFragment:Request")
                ?.getParcelable<LoginClient.Request>("request")
        ) { "The login intent carries no request" }
        val now = Date()
        val token = AccessToken(
            ACCESS_TOKEN,
            request.applicationId,
            USER_ID,
            request.permissions,
            emptyList(),
            emptyList(),
            AccessTokenSource.CHROME_CUSTOM_TAB,
            Date(now.time + 60L * 24 * 3600 * 1000),
            now,
            Date(now.time + 90L * 24 * 3600 * 1000)
        )
        val result = Intent().putExtra(
            "com.facebook.LoginFragment:Result",
            LoginClient.Result.createTokenResult(request, token)
        )
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result)
    }

    /**
     * The person backs out of Facebook's screen.
     */
    fun cancel() {
        val (activity, started) = startedLogin()
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
    }

    private fun startedLogin(): Pair<Activity, Intent> {
        val activity = ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(Stage.RESUMED)
            .single()
        val started = checkNotNull(shadowOf(activity).nextStartedActivityForResult) {
            "No activity was started for a result"
        }.intent
        check(started.component?.className == FacebookActivity::class.java.name) {
            "The started activity is not FacebookActivity: $started"
        }
        return activity to started
    }

    /**
     * The Graph API's reply to a call: "me" gives the fields asked for of the account the access
     * token belongs to; any other node (app settings, gatekeepers, app events) an empty object.
     */
    fun graphReply(url: URL): GraphReply {
        val node = url.path.trim('/').substringAfter('/')
        if (node != "me") {
            return GraphReply(code = 200, text = "{}")
        }
        val query = url.query.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
            URLDecoder.decode(pair.substringBefore("="), "UTF-8") to
                URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
        }
        if (query["access_token"] != ACCESS_TOKEN) {
            val error = mapOf(
                "error" to mapOf(
                    "message" to "Invalid OAuth access token.",
                    "type" to "OAuthException",
                    "code" to 190
                )
            )
            return GraphReply(code = 400, text = Gson().toJson(error))
        }
        val account = mapOf(
            "id" to USER_ID,
            "name" to NAME,
            "email" to EMAIL,
            "first_name" to NAME.substringBefore(" "),
            "last_name" to NAME.substringAfter(" ")
        )
        val fields = query["fields"]?.split(",") ?: listOf("id", "name")
        return GraphReply(code = 200, text = Gson().toJson(account.filterKeys { it in fields }))
    }
}

class GraphReply(
    val code: Int,
    val text: String
)

/**
 * A connection to the Graph API that never touches the network: what the SDK writes is kept, and
 * the reply comes from FacebookLoginStandIn.graphReply.
 */
class GraphApiConnection(url: URL) : HttpURLConnection(url) {
    private val sent = ByteArrayOutputStream()
    private val reply: GraphReply by lazy { FacebookLoginStandIn.graphReply(url = url) }

    override fun connect() {
        connected = true
    }

    override fun disconnect() {
        connected = false
    }

    override fun usingProxy(): Boolean = false

    override fun getOutputStream(): OutputStream {
        connected = true
        return sent
    }

    override fun getResponseCode(): Int = reply.code

    override fun getInputStream(): InputStream {
        if (reply.code >= 400) {
            throw IOException("Graph API reply ${reply.code} for $url")
        }
        return reply.text.byteInputStream()
    }

    override fun getErrorStream(): InputStream? =
        if (reply.code >= 400) reply.text.byteInputStream() else null

    override fun getContentType(): String = "application/json; charset=UTF-8"
}

/**
 * Every Graph API call of the Facebook SDK opens its connection here; the SDK reads back the
 * headers set on it.
 */
@Implements(className = "com.facebook.GraphRequest\$Companion", isInAndroidSdk = false)
class ShadowGraphRequestCompanion {
    @Implementation
    fun createConnection(url: URL): HttpURLConnection {
        val connection = GraphApiConnection(url = url)
        connection.setRequestProperty("User-Agent", "FBAndroidSDK.${FacebookSdk.getSdkVersion()}")
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toString())
        return connection
    }
}

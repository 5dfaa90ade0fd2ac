/*
 * Host stand-in for what gives FirebaseMessaging its token on a device: Google Play services
 * (absent here), which answers the token request that play-services-cloud-messaging's Rpc sends
 * it, here through a Robolectric shadow of Rpc.send (robolectric.properties); and the Firebase
 * Installations client (firebase-installations, not in the build; its real client would call
 * Google's servers), which gives the installation id that the request carries. The token is fixed
 * for the device.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.installations.internal.FidListener
import com.google.firebase.installations.internal.FidListenerHandle
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object FcmTokenStandIn {
    /**
     * The installation id that the stand-in Firebase Installations gives.
     */
    const val INSTALLATION_ID = "cHostStandInInstall001"

    /**
     * The FCM registration token that the stand-in Play services gives this device.
     */
    const val TOKEN = "$INSTALLATION_ID:APA91bHostStandInRegistrationToken"

    /**
     * Names the Firebase Installations stand-in on ComponentDiscoveryService, as the library's own
     * manifest would, and drops any FirebaseApp of an earlier test, so FirebaseInitProvider starts a
     * fresh one as in a new process. Call it before the manifest's providers start.
     */
    fun install(app: Application) {
        FirebaseApp.clearInstancesForTest()
        val service = ComponentName(app, ComponentDiscoveryService::class.java)
        val info = app.packageManager.getServiceInfo(service, PackageManager.GET_META_DATA)
        info.metaData = Bundle(info.metaData ?: Bundle()).apply {
            putString(
                "com.google.firebase.components:${InstallationsRegistrar::class.java.name}",
                ComponentRegistrar::class.java.name
            )
        }
        shadowOf(app.packageManager).addOrUpdateService(info)
    }
}

/**
 * Registers the Firebase Installations stand-in as the app's FirebaseInstallationsApi.
 */
class InstallationsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstallationsApi::class.java)
            .factory { InstallationsStandIn() }
            .build()
    )
}

/**
 * A registered installation: a fixed id and an auth token that does not expire within a test.
 */
class InstallationsStandIn : FirebaseInstallationsApi {
    override fun getId(): Task<String> = Tasks.forResult(FcmTokenStandIn.INSTALLATION_ID)

    override fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> {
        val now = System.currentTimeMillis() / 1000
        return Tasks.forResult(
            InstallationTokenResult.builder()
                .setToken("host-stand-in-installation-auth-token")
                .setTokenCreationTimestamp(now)
                .setTokenExpirationTimestamp(now + 7 * 24 * 3600)
                .build()
        )
    }

    override fun delete(): Task<Void> = Tasks.forResult(null)

    override fun registerFidListener(listener: FidListener): FidListenerHandle = FidListenerHandle { }
}

/**
 * Play services' side of Rpc.send: a token request (what GmsRpc.getToken sends) is answered with
 * the device's registration token, in the reply bundle's "registration_id".
 */
@Implements(value = Rpc::class, isInAndroidSdk = false)
class ShadowRpc {
    @Implementation
    fun send(data: Bundle): Task<Bundle> {
        val reply = Bundle()
        reply.putString("registration_id", FcmTokenStandIn.TOKEN)
        return Tasks.forResult(reply)
    }
}

package my.com.mellevex.aboveconnect.core.util

private const val DEBUG_BASE_URL = "https://sandbox.example/above_connect_app"
private const val LIVE_BASE_URL = "https://api.example/above_connect_app"
// The setting aboveconnect.base_url points the app at another server (the stand-in one under test).
val BASE_URL: String = System.getProperty("aboveconnect.base_url") ?: LIVE_BASE_URL

private const val API_VERSION = "api/v1"
/**
 * The trailing slash lets relative endpoint paths resolve under api/v1/ instead of replacing it.
 */
val API_URL = "$BASE_URL/$API_VERSION/"

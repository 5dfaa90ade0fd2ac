package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

// Serializable screen types that each carry their data as a JSON string.
sealed class Screen {

    // ── Organiser > Token Menu ────────────────────────────────────────
    /** Organiser token menu. [json] holds the screen's data. */
    @Serializable data class OrganiserTokenMenuScreen(val json: String): Screen()

    // ── Organiser > Token Event Setting ──────────────────────────────
    /** Token event settings for an organiser. [json] holds the screen's data. */
    @Serializable data class OrganiserTokenEventSettingScreen(val json: String): Screen()

    // ── Organiser > Token History ─────────────────────────────────────
    /** Organiser token history. [json] holds the screen's data. */
    @Serializable data class OrganiserTokenHistoryScreen(val json: String): Screen()

    // ── Organiser > Ticket Type ───────────────────────────────────────
    /** Organiser ticket types. [json] holds the screen's data. */
    @Serializable data class OrganiserTicketTypeScreen(val json: String): Screen()
}

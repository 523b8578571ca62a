package app.auth2

/** How often the auto backup runs; stored by name in settings_prefs. */
enum class BackupInterval(val hours: Long) {
    DAILY(24),
    WEEKLY(24 * 7)
}

/*
 * Keeps the signed-in session and subscription state in private shared preferences and answers
 * login and subscription checks from it. Both save methods stamp the current time as the last
 * verification. isSubscriptionActive compares against that time to decide whether to trust a
 * passed expiry, and may write back by clearing the subscription flag.
 */
package app.auth

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AuthStore(@ApplicationContext context: Context) {

    private val prefs = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE)

    /**
     * Replaces only the token; other fields and the verification time keep their old values.
     */
    fun setToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * A null expiresAt stores no expiry, which isSubscriptionActive treats as never expiring.
     */
    fun saveSession(token: String, userId: Int, userName: String, userEmail: String, subscription: Int, expiresAt: String?) {
        prefs.edit {
            putString(KEY_TOKEN, token)
            putInt(KEY_USER_ID, userId)
            putString(KEY_USER_NAME, userName)
            putString(KEY_USER_EMAIL, userEmail)
            putInt(KEY_SUBSCRIPTION, subscription)
            putString(KEY_SUBSCRIPTION_EXPIRES_AT, expiresAt)
            putLong(KEY_SUBSCRIPTION_LAST_VERIFIED_AT, System.currentTimeMillis())
        }
    }

    fun saveSubscription(subscription: Int, expiresAt: String?) {
        prefs.edit {
            putInt(KEY_SUBSCRIPTION, subscription)
            putString(KEY_SUBSCRIPTION_EXPIRES_AT, expiresAt)
            putLong(KEY_SUBSCRIPTION_LAST_VERIFIED_AT, System.currentTimeMillis())
        }
    }

    /**
     * Returns 0 when never stored, so the recent-verification window is then closed.
     */
    fun getSubscriptionLastVerifiedAt(): Long = prefs.getLong(KEY_SUBSCRIPTION_LAST_VERIFIED_AT, 0L)
    fun getSubscriptionExpiresAt(): String? = prefs.getString(KEY_SUBSCRIPTION_EXPIRES_AT, null)
    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)
    fun getUserId(): Int = prefs.getInt(KEY_USER_ID, -1)
    fun isLoggedIn(): Boolean = !getToken().isNullOrBlank()
    fun isSubscriptionActive(): Boolean {
        // Any stored value other than 1, including the default 0, means inactive.
        if (prefs.getInt(KEY_SUBSCRIPTION, 0) != 1) {
            return false
        }
        val lastVerifiedAt = getSubscriptionLastVerifiedAt()
        // The stored state is trusted for 10 minutes after the last verification.
        val recentlyVerified = System.currentTimeMillis() - lastVerifiedAt <= 600000L
        val expiresAt = getSubscriptionExpiresAt()
        if (expiresAt.isNullOrBlank()) {
            return true
        }
        // The expiry is parsed in a fixed time zone. For example, an expiry passed yesterday with
        // verification five minutes ago returns true. After ten minutes it returns false and
        // stores 0, so later calls stop at the first check.
        return try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("Asia/Tehran")
            val expiry = format.parse(expiresAt)
            val now = Date()
            if (expiry != null && now.after(expiry) && !recentlyVerified) {
                prefs.edit().putInt(KEY_SUBSCRIPTION, 0).apply()
                false
            } else {
                true
            }
        } catch (e: Exception) {
            // An unparsable expiry counts as active only inside the recent-verification window.
            recentlyVerified
        }
    }

    /**
     * Removes every key, the token included, so isLoggedIn becomes false.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val KEY_TOKEN = "GAPGPTMASKTOKENsim357rybX1X"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_SUBSCRIPTION = "user_subscription"
        private const val KEY_SUBSCRIPTION_EXPIRES_AT = "subscription_expires_at"
        private const val KEY_SUBSCRIPTION_LAST_VERIFIED_AT = "subscription_last_verified_at"
    }
}

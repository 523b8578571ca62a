package subscription

import android.content.Context
import app.auth.AuthStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Premium flag of the signed-in user, derived from the subscription AuthStore keeps and its expiry
 * rule (AuthStore.isSubscriptionActive). The callers save the server's subscription and expiry in
 * AuthStore before they call updateStatus.
 */
class SubscriptionManager(@ApplicationContext context: Context, private val authStore: AuthStore) {

    private val prefs = context.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE)

    private val _isPremium = MutableStateFlow(authStore.isSubscriptionActive())
    val isPremium: StateFlow<Boolean> = _isPremium.asStateFlow()
    val subscriptionStatus: StateFlow<Boolean> = isPremium

    fun refreshSubscription() {
        _isPremium.value = authStore.isSubscriptionActive()
    }

    // Type 1 is premium; the expiry is the one AuthStore already holds.
    fun updateStatus(subscriptionType: Int, expiresAt: String? = null) {
        _isPremium.value = subscriptionType == 1 && authStore.isSubscriptionActive()
    }

    fun savePurchaseToken(token: String) {
        prefs.edit().putString(KEY_PURCHASE_TOKEN, token).apply()
    }

    fun clearSubscription() {
        prefs.edit().remove(KEY_PURCHASE_TOKEN).apply()
        _isPremium.value = false
    }

    companion object {
        private const val KEY_PURCHASE_TOKEN = "purchase_token"
    }
}

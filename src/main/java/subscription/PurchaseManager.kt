package subscription

import android.content.Context
import androidx.activity.ComponentActivity
import billing.StoreBilling
import dagger.hilt.android.qualifiers.ApplicationContext

// Buys the monthly premium product from the store; the caller sends the purchase token to the server.
class PurchaseManager(@ApplicationContext context: Context, subscriptionManager: SubscriptionManager) {

    private val billing = StoreBilling()

    fun launchPurchaseFlow(activity: ComponentActivity, onPurchaseSuccess: (String) -> Unit, onPurchaseError: (String) -> Unit) {
        if (!billing.isConnected) billing.connect()
        billing.purchase(activity, PRODUCT_ID, onPurchaseSuccess, onPurchaseError)
    }

    fun release() {
        billing.disconnect()
    }

    companion object {
        const val PRODUCT_ID = "premium_monthly"
    }
}

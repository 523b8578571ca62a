/*
 * STAND-IN for the store's billing service (the store app and its billing library cannot be had here).
 * It offers one product, "premium_monthly", and answers every purchase as not paid (the buyer cancelled),
 * as a store does when nothing was bought. Only a test's own call to answerNextPurchasePaid() makes the
 * next purchase answer paid, with a fresh purchase token. Answers arrive later on the main thread, as a
 * store's do after its payment screen.
 */
package billing

import android.app.Activity
import android.os.Handler
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class StoreBilling {
    var isConnected = false
        private set

    fun connect() {
        isConnected = true
    }

    fun disconnect() {
        isConnected = false
    }

    fun purchase(activity: Activity, productId: String, onPaid: (purchaseToken: String) -> Unit, onNotPaid: (message: String) -> Unit) {
        val paid = isConnected && productId in PRODUCTS && paidAnswers.getAndUpdate { maxOf(it - 1, 0) } > 0
        val message = when {
            !isConnected -> "اتصال به سرویس پرداخت برقرار نیست."
            productId !in PRODUCTS -> "این محصول در فروشگاه یافت نشد."
            else -> "خرید لغو شد."
        }
        Handler(activity.mainLooper).post { if (paid) onPaid(UUID.randomUUID().toString()) else onNotPaid(message) }
    }

    companion object {
        private val PRODUCTS = setOf("premium_monthly")
        private val paidAnswers = AtomicInteger()

        /** For tests only: the next purchase answers paid. */
        fun answerNextPurchasePaid() {
            paidAnswers.incrementAndGet()
        }
    }
}

/*
 * Asks Google Play Billing whether any in-app product or subscription is in the PURCHASED state,
 * saves that answer through the app preference manager, and tells queued callbacks whether an
 * answer was obtained. One BillingClient exists per check, and callers arriving while it runs only
 * queue their callback. Every path into finish goes through the main-thread handler, and finish
 * acts only for the current client, so whichever of result, error, disconnect or timeout arrives
 * first ends the check.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.zalnotec.androidx.videoplayer.MyApplication

/**
 * Asks Google Play Billing whether the user owns an in-app product or a subscription and stores
 * the answer in the app preferences.
 */
object PremiumBillingChecker {

    interface VerifiedCallback {
        fun onVerified(verified: Boolean)
    }

    private val timeoutMillis = 15_000L
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingCallbacks = mutableListOf<VerifiedCallback>()
    private var billingClient: BillingClient? = null
    /**
     * Held as one instance so finish can cancel the pending timeout with removeCallbacks.
     */
    private val timeoutRunnable = Runnable { onTimeout() }

    /**
     * Starts a check unless one is already running. [callback] receives true when Billing
     * answered before the timeout, and false when it did not or when [PremiumManager.isPremium] fails.
     */
    @JvmStatic
    fun checkPremium(context: Context, callback: VerifiedCallback?) {
        val appContext = context.applicationContext

        // Returns false at once without contacting Billing when PremiumManager.isPremium reports false.
        if (!PremiumManager.isPremium()) {
            callback?.onVerified(false)
            return
        }

        callback?.let { pendingCallbacks.add(it) }
        // A check is already running, so the queued callback is answered when that check finishes.
        if (billingClient != null) return

        // The purchases-updated listener does nothing; only the query results below are used.
        val client = BillingClient.newBuilder(appContext)
            .setListener { _, _ -> }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        billingClient = client
        // Armed before connecting, so a connection that never reports back still ends the check
        // after 15 seconds.
        mainHandler.postDelayed(timeoutRunnable, timeoutMillis)
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    mainHandler.post { finish(client, null) }
                    return
                }
                // Subscriptions are queried only after the in-app query succeeds, and a failed
                // query gives null; for example, in-app OK with nothing owned plus subscriptions
                // OK with one PURCHASED gives true.
                queryPurchases(client, BillingClient.ProductType.INAPP) { inappOwned ->
                    if (inappOwned == null) {
                        finish(client, null)
                    } else {
                        queryPurchases(client, BillingClient.ProductType.SUBS) { subsOwned ->
                            val owned = when (subsOwned) {
                                null -> null
                                else -> inappOwned || subsOwned
                            }
                            finish(client, owned)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                mainHandler.post { finish(client, null) }
            }
        })
    }

    /**
     * Reports true if any returned purchase is PURCHASED (pending ones do not count), false if
     * none are, and null when the query fails, always delivering on the main thread.
     */
    private fun queryPurchases(
        billingClient: BillingClient,
        productType: String,
        callback: (Boolean?) -> Unit
    ) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            val owned = when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                else -> null
            }
            mainHandler.post { callback(owned) }
        }
    }

    private fun onTimeout() {
        finish(billingClient, null)
    }

    /**
     * The identity check drops late calls, such as the timeout after a result or a disconnect
     * after endConnection. Callbacks get true whenever Billing answered, even if nothing is owned,
     * and false on failure, which leaves preferences unchanged.
     */
    private fun finish(source: BillingClient?, owned: Boolean?) {
        if (source == null || source != billingClient) return
        mainHandler.removeCallbacks(timeoutRunnable)
        billingClient = null
        source.endConnection()
        if (owned != null) {
            MyApplication.getInstance().prefManager.setPurchasedSubscribed(owned, "PremiumBillingChecker")
        }
        val result = owned != null
        // The list is copied and cleared before the callbacks run, and billingClient is already
        // null, so a callback may start a fresh check without its own callback being lost.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it.onVerified(result) }
    }
}

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * The app's Google Play Billing client: connects, looks up the plans' details, starts
 * subscriptions and one-time purchases and keeps the products the user owns. A purchase counts
 * only when its signature verifies against the app's licence key (the Base64 RSA public key of
 * the Play Console); without a valid key nothing counts as bought.
 */
class BillingManager(
    context: Context?,
    private val licenseKey: String,
    private val listener: BillingListener
) : PurchasesUpdatedListener {

    interface ProductListener {
        fun onProductDetailsLoaded(products: List<BillingProduct?>?)
        fun onProductPurchased(productId: String, details: PurchaseDetails?)
    }

    interface BillingListener {
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingSetupFinished()
        fun onBillingDisconnected()
        fun onPurchaseFailed(error: String?)
    }

    /** Hears one product's details, or null when Google Play has none for its id. */
    fun interface ProductDetailsCallback {
        fun onProductDetails(product: BillingProduct?)
    }

    /** Hears the products the user owns once a restore has asked Google Play. */
    fun interface RestoreListener {
        fun onPurchasesRestored(ownedProducts: List<String>)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val client: BillingClient = BillingClient.newBuilder(context!!.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    private val productDetails = mutableMapOf<String, ProductDetails>()
    private val purchasedSkus = mutableListOf<String>()
    private val activeSubscriptions = mutableListOf<String>()
    private var activePlan: String? = null

    fun connect() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Setup is over whatever Google Play answered; without billing the plans are still
                // shown, but their details are missing and nothing can be bought.
                mainHandler.post {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        refreshPurchases()
                    } else {
                        listener.onBillingError(result.responseCode, null)
                    }
                    listener.onBillingSetupFinished()
                }
            }

            override fun onBillingServiceDisconnected() {
                mainHandler.post { listener.onBillingDisconnected() }
            }
        })
    }

    fun endConnection() {
        client.endConnection()
    }

    fun getPurchasedSkus(): List<String> = purchasedSkus.toList()

    fun getActiveSubscriptions(): List<String> = activeSubscriptions.toList()

    fun setActivePlan(sku: String?) {
        activePlan = sku
    }

    fun querySkuDetails(sku: String, callback: ProductDetailsCallback) =
        queryDetails(sku, BillingClient.ProductType.SUBS, callback)

    fun queryInAppDetails(sku: String, callback: ProductDetailsCallback) =
        queryDetails(sku, BillingClient.ProductType.INAPP, callback)

    private fun queryDetails(sku: String, type: String, callback: ProductDetailsCallback) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build())
        ).build()
        client.queryProductDetailsAsync(params) { result, list ->
            val found = list.firstOrNull { it.productId == sku }
                ?.takeIf { result.responseCode == BillingClient.BillingResponseCode.OK }
            mainHandler.post {
                found?.let { productDetails[sku] = it }
                val product = found?.let { BillingProduct(it) }
                (listener as? ProductListener)?.onProductDetailsLoaded(listOf(product))
                callback.onProductDetails(product)
            }
        }
    }

    fun subscribe(activity: Activity, sku: String) = launchPurchase(activity, sku, null)

    fun purchaseInApp(activity: Activity, sku: String) = launchPurchase(activity, sku, null)

    /** A product whose details Google Play has not given cannot be bought. */
    private fun launchPurchase(activity: Activity, sku: String, accountId: String?) {
        val details = productDetails[sku]
        if (details == null) {
            listener.onPurchaseFailed("Product $sku is not available")
            return
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build()))
        accountId?.let { params.setObfuscatedAccountId(it) }
        val result = client.launchBillingFlow(activity, params.build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener.onBillingError(result.responseCode, null)
        }
    }

    fun refreshPurchases() = queryOwned(null)

    fun restorePurchases(callback: RestoreListener) = queryOwned(callback)

    private fun queryOwned(callback: RestoreListener?) {
        val owned = mutableListOf<String>()
        val subscriptions = mutableListOf<String>()
        queryPurchases(BillingClient.ProductType.INAPP) { inapp ->
            owned += inapp
            queryPurchases(BillingClient.ProductType.SUBS) { subs ->
                owned += subs
                subscriptions += subs
                purchasedSkus.clear()
                purchasedSkus += owned
                activeSubscriptions.clear()
                activeSubscriptions += subscriptions
                callback?.onPurchasesRestored(owned.toList())
            }
        }
    }

    private fun queryPurchases(type: String, done: (List<String>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            val owned = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.filter { isVerifiedPurchase(it) }.flatMap { it.products }
            } else {
                emptyList()
            }
            mainHandler.post { done(owned) }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        mainHandler.post {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                listener.onPurchaseFailed(result.debugMessage)
                return@post
            }
            for (purchase in purchases.orEmpty()) {
                if (!isVerifiedPurchase(purchase)) {
                    listener.onPurchaseFailed("Purchase could not be verified")
                    continue
                }
                if (!purchase.isAcknowledged) {
                    client.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    ) { }
                }
                purchasedSkus += purchase.products
                MyApplication.getInstance().prefManager.setPurchasedSubscribed(true, "BillingManager")
                purchase.products.forEach {
                    (listener as? ProductListener)?.onProductPurchased(it, PurchaseDetails(purchase))
                }
            }
        }
    }

    /** Only a completed purchase whose signature verifies with the licence key counts. */
    private fun isVerifiedPurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return false
        return runCatching {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        }.getOrDefault(false)
    }

    companion object {
        private var shared: BillingManager? = null

        private val silentListener = object : BillingListener {
            override fun onBillingError(errorCode: Int, error: Throwable?) {}
            override fun onBillingSetupFinished() {}
            override fun onBillingDisconnected() {}
            override fun onPurchaseFailed(error: String?) {}
        }

        /** Connects the app-wide client with the licence key of the remote config. */
        @JvmStatic
        fun init(activity: Activity, licenceKey: String?) {
            release()
            shared = BillingManager(activity, licenceKey.orEmpty(), silentListener).also {
                it.connect()
            }
        }

        /**
         * Starts the subscription to the product, for the connection's account. The product's
         * details are looked up first; a product Google Play does not offer starts nothing.
         */
        @JvmStatic
        fun launchSubscription(activity: Activity, productId: String?, connection: ConnectionInfoModel?) {
            if (productId.isNullOrEmpty()) return
            val manager = shared ?: BillingManager(activity, "", silentListener).also {
                shared = it
                it.connect()
            }
            manager.querySkuDetails(productId) {
                manager.launchPurchase(activity, productId, connection?.uid?.toString())
            }
        }

        /** Google Play Billing reports purchases to its listener, not through activity results. */
        @JvmStatic
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

        @JvmStatic
        fun release() {
            shared?.endConnection()
            shared = null
        }
    }
}

package unnamed

import com.android.billingclient.api.Purchase

/** A purchase Google Play reported and whose signature matched the app's licence key. */
class PurchaseDetails(val purchase: Purchase) {
    val orderId: String? get() = purchase.orderId
    val purchaseToken: String get() = purchase.purchaseToken
}

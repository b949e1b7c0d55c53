package unnamed

import com.android.billingclient.api.ProductDetails

/**
 * A plan as Google Play describes it: its product id, title and the price to show. A
 * subscription's price is that of its first pricing phase.
 */
class BillingProduct(val details: ProductDetails) {
    val productId: String get() = details.productId
    val title: String get() = details.title
    val price: String?
        get() = details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
}

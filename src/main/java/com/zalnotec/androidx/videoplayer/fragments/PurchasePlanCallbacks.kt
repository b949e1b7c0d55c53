package com.zalnotec.androidx.videoplayer.fragments

import android.widget.Toast
import com.loottvpurple.main.purple.R
import unnamed.BillingManager
import unnamed.BillingProduct
import unnamed.FragmentPurchaseBinding

/** Shows the six-month plan's price on its button once Google Play has given it. */
class SixMonthCallback(private val binding: FragmentPurchaseBinding) : BillingManager.ProductDetailsCallback {
    override fun onProductDetails(product: BillingProduct?) {
        product?.price?.let { binding.sixMonthButton?.text = it }
    }
}

/** Shows the yearly plan's price on its button while the screen is still there. */
class QueryYearlyCallback(
    private val fragment: PurchaseFragment,
    private val binding: FragmentPurchaseBinding
) : BillingManager.ProductDetailsCallback {
    override fun onProductDetails(product: BillingProduct?) {
        if (!fragment.isAdded) return
        product?.price?.let { binding.yearlyButton?.text = it }
    }
}

/** Shows the lifetime plan's price on its button while the screen is still there. */
class QueryLifetimeCallback(
    private val fragment: PurchaseFragment,
    private val binding: FragmentPurchaseBinding
) : BillingManager.ProductDetailsCallback {
    override fun onProductDetails(product: BillingProduct?) {
        if (!fragment.isAdded) return
        product?.price?.let { binding.lifetimeButton?.text = it }
    }
}

/** Tells the user whether a restore found any purchase. */
class RestoreCallback(private val fragment: PurchaseFragment) : BillingManager.RestoreListener {
    override fun onPurchasesRestored(ownedProducts: List<String>) {
        val context = fragment.context ?: return
        val message = if (ownedProducts.isEmpty()) R.string.no_purchases_to_restore else R.string.purchases_restored
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

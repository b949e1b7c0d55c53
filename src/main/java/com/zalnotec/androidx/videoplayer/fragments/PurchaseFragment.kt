/*
 * Shows a three-plan purchase screen (six-month, yearly, lifetime) and drives a BillingManager
 * from it. onCreateView reads the remote config and inflates the binding. onViewCreated creates
 * and connects the billing client with this fragment as its listener, then wires the focus and
 * click handlers. When onBillingSetupFinished arrives, it maps remote-config titles to SKU fields,
 * reveals the content and queries plan details. Click handlers later read those same SKU fields to
 * start a purchase, so a plan clicked before setup finishes, or one with no SKU, only shows an
 * error toast. A successful purchase finishes the host activity.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.BillingManager
import unnamed.BillingProduct
import androidx.core.content.ContextCompat
import unnamed.FocusScaleListener
import unnamed.FragmentPurchaseBinding
import unnamed.PurchaseDetails
import unnamed.getAnalytics
import unnamed.touchAppName

/**
 * Both listener interfaces are implemented here because the BillingManager built in onViewCreated
 * receives this fragment as its listener, so billing results come back to these overrides.
 */
class PurchaseFragment : Fragment(), BillingManager.ProductListener,
    BillingManager.BillingListener {
   
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Filled in onCreate and later cast to Activity to start billing flows and to finish the
     * screen, so the host must be an Activity or those casts throw ClassCastException.
     */
    private var context: Context? = null
    var purchaseEnabled: Boolean = false
    /**
     * Set only by onProductPurchased; together with billingError, it is reported to analytics in
     * onStop.
     */
    private var purchased: Boolean = false
    /**
     * Set by onBillingError and never cleared, so one error stays recorded for the rest of the
     * fragment's life.
     */
    private var billingError: Boolean = false

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated connects billing and before
     * any setup callback can read the premium models.
     */
    private lateinit var remoteConfigModel: RemoteConfigModel
    private val TAG = "PurchaseFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = requireContext()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        remoteConfigModel = MyApplication.getRemoteConfig()
        getAnalytics().logEvent("FRAGMENT ","Purchase")
        // Every binding access throws until this assignment, so the view-based callbacks below
        // depend on it.
        _binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    /**
     * The billing connection is closed in onDestroy, not onDestroyView, so it stays open across
     * view recreation.
     */
    override fun onDestroy() {
        if (billingClient != null && billingClient != null) {
            billingClient!!.endConnection()
        }
        super.onDestroy()
    }

    /**
     * On the first resume the client already exists, because onViewCreated runs before onResume;
     * later resumes refresh purchases made outside this screen.
     */
    override fun onResume() {
        super.onResume()
        if (billingClient != null) {
            billingClient!!.refreshPurchases()
        }
    }

    override fun onStart() {
        super.onStart()
        getAnalytics().startSession()
    }

    override fun onStop() {
        super.onStop()
        // selectedPlan holds the label of the last plan clicked, or an empty string if none was
        // clicked; it is passed in both trailing positions.
        getAnalytics().saveState(purchaseEnabled, purchased, billingError, selectedPlan, selectedPlan)
    }



    /**
     * Intentionally empty; prices and labels arrive through the per-SKU callbacks started from
     * onBillingSetupFinished.
     */
    override fun onProductDetailsLoaded(products: List<BillingProduct?>?) {
    }

    /**
     * Logs the product id only while context is set, then toasts, flags the purchase and closes
     * the host activity.
     */
    override fun onProductPurchased(productId: String, details: PurchaseDetails?) {
        context?.let {
            touchAppName("Purchase onProductPurchased: $productId", it)
        }
        Toast.makeText(context, "Plan Purchased Successfully", Toast.LENGTH_SHORT).show()
        purchased = true

        //Close Activity
        (context as Activity).finish()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        billingError = true
    }

    /**
     * Runs once billing is ready; it reveals the content, then fills the SKU fields that every
     * click handler depends on.
     */
    override fun onBillingSetupFinished() {

        binding.contentLayout?.visibility = View.VISIBLE
        binding.loadingIndicator?.visibility = View.GONE

        // Titles are compared case-insensitively with Locale.ROOT, so the device locale cannot
        // change the match. For example, a title of "Yearly" becomes "yearly" and fills yearlySku.
        // Entries with a null or empty sku are skipped, titles that match no plan are ignored, and
        // if a title appears twice the later entry wins.
        val premiumModels = remoteConfigModel.getPremiumModelArrayList()
        if (!premiumModels.isNullOrEmpty()) {
            for (premiumModel in premiumModels) {
                if (premiumModel.sku != null && premiumModel.sku!!.isNotEmpty()) {
                    if (premiumModel.title.lowercase(Locale.ROOT) == "six month") {
                        sixMonthSku = premiumModel.sku!!
                    } else if (premiumModel.title.lowercase(Locale.ROOT) == "yearly") {
                        yearlySku = premiumModel.sku!!

                    } else if (premiumModel.title.lowercase(Locale.ROOT) == "lifetime") {
                        lifetimeSku = premiumModel.sku!!
                    }
                }
            }
        }
        // The six-month details are queried at once, while the yearly and lifetime queries are
        // posted to the main looper 200 ms and 300 ms later. Those delayed lambdas read binding
        // only when they run, so _binding must still be set at that point.
        if(sixMonthSku.isNotEmpty()) {
            if (billingClient != null) {
                billingClient!!.querySkuDetails(
                    sixMonthSku,
                    SixMonthCallback(binding)
                )
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            queryYearlyDetails(this, binding)
        }, 200)
        Handler(Looper.getMainLooper()).postDelayed({
            queryLifetimeDetails(this, binding)
        }, 300)


        billingClient?.getActiveSubscriptions()?.isEmpty()


        // When any purchased SKUs exist, only the first one is passed on as the active plan; the
        // list is fetched twice, once for the check and once for the read.
        if (!billingClient?.getPurchasedSkus().isNullOrEmpty()) {
            val activePlan: String? = billingClient?.getPurchasedSkus()?.get(0)

            if (billingClient != null) {
                billingClient!!.setActivePlan(activePlan)
            }
        }

    }

    override fun onBillingDisconnected() {
    }

    override fun onPurchaseFailed(error: String?) {
    }


    /**
     * Null until onViewCreated, and replaceable from outside through setBillingClient; every
     * billing call is guarded by a null check.
     */
    private var billingClient: BillingManager? = null
    private var sixMonthSku: String = ""
    private var yearlySku: String = ""
    private var lifetimeSku: String = ""
    /**
     * Focused cards and buttons grow to 103% of their size; unfocusedScale returns them to 100%.
     */
    private val focusedScale: Float = 1.03f
    private val unfocusedScale: Float = 1.0f
    /**
     * Written by the click handlers with space-padded labels such as " YEARLY ", and read only in
     * onStop.
     */
    private var selectedPlan: String = ""


    fun getBillingClient(): BillingManager? {
        return billingClient
    }

    fun setBillingClient(billingClient: BillingManager?) {
        this.billingClient = billingClient
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client is created here rather than in onCreate, so any callback that touches binding
        // arrives after the view exists.
        billingClient = BillingManager(
            context,
            "YOUR_LICENSE_KEY",
            this
        )

        billingClient!!.connect()


        // Each card's focus handler also scales and restyles its matching button, so card and
        // button change together.
        binding.yearlyPlanLayout?.setOnFocusChangeListener { v: View, hasFocus: Boolean -> onYearlyFocusChanged(this, binding, v, hasFocus)
        }
        binding.lifetimePlanLayout?.setOnFocusChangeListener { v: View, hasFocus : Boolean -> onLifetimeFocusChanged(this, binding, v, hasFocus)
        }
        binding.sixMonthPlanLayout?.setOnFocusChangeListener { v: View, hasFocus: Boolean -> onSixMonthFocusChanged(this, binding, v, hasFocus)
        }

        // Giving the lifetime card the initial focus fires its focus handler, so that card starts
        // enlarged with the focused button background.
        binding.lifetimePlanLayout?.requestFocus()


        // For each plan, both the button and the card are clickable; the two handlers they reach
        // have identical bodies, so either tap starts the same flow.
        binding.yearlyButton?.setOnClickListener { v: View -> onYearlyClick(v) }
        binding.yearlyPlanLayout?.setOnClickListener { v: View -> onYearlyPlanClick(v) }
        binding.lifetimeButton?.setOnClickListener { v: View -> onLifetimePlanClick(v) }
        binding.lifetimePlanLayout?.setOnClickListener { v: View -> onLifetimeClick(v) }

        binding.sixMonthButton?.setOnClickListener { v: View -> onSixMonthClick(v) }
        binding.sixMonthPlanLayout?.setOnClickListener { v: View -> onSixMonthPlanClick(v) }
        binding.restoreButton?.setOnClickListener { v: View -> onRestoreClick(v) }
    }


    /**
     * Records the choice before checking the SKU, so a failed click still shows up as selectedPlan
     * in onStop. An empty yearlySku, meaning setup has not finished or no "yearly" title was
     * found, leads to a toast instead of a purchase.
     */
    private fun onYearlyClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","Yearly Click")
        selectedPlan = " YEARLY "
        if (yearlySku.isEmpty()) {
            getAnalytics().logEvent("PURCHASE ","Yearly Click fail to purchase")
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        } else {
            if (billingClient != null) {

                billingClient?.subscribe(context as Activity, yearlySku)
            }
        }
    }

    /**
     * Same flow as onYearlyClick, reached from the yearly card instead of its button.
     */
    private fun onYearlyPlanClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","Yearly Click")
        selectedPlan = " YEARLY "
        if (yearlySku.isEmpty()) {
            getAnalytics().logEvent("PURCHASE ","Yearly Click fail to purchase")
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        } else {
            if (billingClient != null) {

                billingClient?.subscribe(context as Activity, yearlySku)
            }
        }
    }


    /**
     * Lifetime goes through purchaseInApp rather than subscribe, matching the queryInAppDetails
     * call used for its details.
     */
    private fun onLifetimeClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","Lifetime Click")
        selectedPlan = " Lifetime "
        if (lifetimeSku.isEmpty()) {
            getAnalytics().logEvent("PURCHASE ","Lifetime fail to purchase")
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        } else {
            if (billingClient != null) {

                billingClient!!.purchaseInApp(context as Activity, lifetimeSku)
            }
        }
    }

    /**
     * Same body as onLifetimeClick; it is wired to the lifetime button, while onLifetimeClick is
     * wired to the card.
     */
    private fun onLifetimePlanClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","Lifetime Click")
        selectedPlan = " Lifetime "
        if (lifetimeSku.isEmpty()) {
            getAnalytics().logEvent("PURCHASE ","Lifetime fail to purchase")
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        } else {
            if (billingClient != null) {

                billingClient!!.purchaseInApp(context as Activity, lifetimeSku)
            }
        }
    }
    /**
     * Follows the subscription path like the yearly plan, but uses sixMonthSku, which is filled
     * only for a "six month" title.
     */
    private fun onSixMonthClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","SixMonth Click")
        selectedPlan = " SixMonth "
        if (sixMonthSku.isEmpty()) {
            getAnalytics().logEvent("PURCHASE ","SixMonth Click fail to purchase")
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        } else {
            if (billingClient != null) {

                billingClient!!.subscribe(context as Activity, sixMonthSku)
            }
        }
    }

    /**
     * Same flow as onSixMonthClick, reached from the six-month card.
     */
    private fun onSixMonthPlanClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","SixMonth Click")
        selectedPlan = " SixMonth "
        if (sixMonthSku.isEmpty()) {
            getAnalytics().logEvent("PURCHASE ","SixMonth Click fail to purchase")
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        } else {
            if (billingClient != null) {

                billingClient?.subscribe(context as Activity, sixMonthSku)
            }
        }
    }

    /**
     * RestoreCallback receives this fragment, so restored results can act on its state; nothing
     * happens while billingClient is null.
     */
    private fun onRestoreClick(view: View) {
        getAnalytics().logEvent("PURCHASE ","Restore Click")
        if (billingClient != null) {

            billingClient?.restorePurchases(RestoreCallback(this))
        }
    }

    private var _binding: FragmentPurchaseBinding? = null
    /**
     * Non-null view of _binding, throwing NullPointerException if read before onCreateView assigns
     * it.
     */
    private val binding: FragmentPurchaseBinding get() = _binding!!



    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Function to create and retrieve the fragment's object.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): PurchaseFragment {
            // The values go into the arguments Bundle, which the framework keeps across fragment
            // recreation, so onCreate can read them back.
            val fragment = PurchaseFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        // Scales the focused plan card together with its button and swaps the button background.
        private fun onYearlyFocusChanged(
            fragment: PurchaseFragment,
            binding: FragmentPurchaseBinding,
            v: View,
            hasFocus: Boolean
        ) {
            // Gaining focus raises the card and enlarges card and button to 1.03. It swaps in the
            // focused drawable and then raises the button, so it draws above the enlarged card.
            // Losing focus returns both to 1.0 and restores the unfocused drawable, but leaves the
            // drawing order unchanged.
            if (hasFocus) {
                v.bringToFront()
                FocusScaleListener.scaleX(v, fragment.focusedScale)
                FocusScaleListener.scaleY(v, fragment.focusedScale)
                FocusScaleListener.scaleX(binding.yearlyButton, fragment.focusedScale)
                FocusScaleListener.scaleY(binding.yearlyButton, fragment.focusedScale)
                binding.yearlyButton!!.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_purchase_btn_text_focused
                    )

                binding.yearlyButton!!.bringToFront()
            } else {
                FocusScaleListener.scaleX(v, fragment.unfocusedScale)
                FocusScaleListener.scaleY(v, fragment.unfocusedScale)
                FocusScaleListener.scaleX(binding.yearlyButton, fragment.unfocusedScale)
                FocusScaleListener.scaleY(binding.yearlyButton, fragment.unfocusedScale)
                binding.yearlyButton!!.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_purchase_btn_text_unfocused
                    )
            }
        }


        /**
         * Same focus treatment as the yearly plan, applied to the lifetime card and button.
         */
        private fun onLifetimeFocusChanged(
            fragment: PurchaseFragment,
            binding: FragmentPurchaseBinding,
            v: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                v.bringToFront()
                FocusScaleListener.scaleX(v, fragment.focusedScale)
                FocusScaleListener.scaleY(v, fragment.focusedScale)
                FocusScaleListener.scaleX(binding.lifetimeButton, fragment.focusedScale)
                FocusScaleListener.scaleY(binding.lifetimeButton, fragment.focusedScale)
                binding.lifetimeButton!!.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_purchase_btn_text_focused
                    )

                binding.lifetimeButton!!.bringToFront()
            } else {
                FocusScaleListener.scaleX(v, fragment.unfocusedScale)
                FocusScaleListener.scaleY(v, fragment.unfocusedScale)
                FocusScaleListener.scaleX(binding.lifetimeButton, fragment.unfocusedScale)
                FocusScaleListener.scaleY(binding.lifetimeButton, fragment.unfocusedScale)
                binding.lifetimeButton!!.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_purchase_btn_text_unfocused
                    )
            }
        }

        /**
         * Same focus treatment as the yearly plan, applied to the six-month card and button.
         */
        private fun onSixMonthFocusChanged(
            fragment: PurchaseFragment,
            binding: FragmentPurchaseBinding,
            v: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                v.bringToFront()
                FocusScaleListener.scaleX(v, fragment.focusedScale)
                FocusScaleListener.scaleY(v, fragment.focusedScale)
                FocusScaleListener.scaleX(binding.sixMonthButton, fragment.focusedScale)
                FocusScaleListener.scaleY(binding.sixMonthButton, fragment.focusedScale)
                binding.sixMonthButton!!.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_purchase_btn_text_focused
                    )

                binding.sixMonthButton!!.bringToFront()
            } else {
                FocusScaleListener.scaleX(v, fragment.unfocusedScale)
                FocusScaleListener.scaleY(v, fragment.unfocusedScale)
                FocusScaleListener.scaleX(binding.sixMonthButton, fragment.unfocusedScale)
                FocusScaleListener.scaleY(binding.sixMonthButton, fragment.unfocusedScale)
                binding.sixMonthButton!!.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_purchase_btn_text_unfocused
                    )
            }
        }


        /**
         * Runs from the 200 ms delayed post. It queries only when setup filled yearlySku and a
         * client exists; otherwise it silently does nothing.
         */
        private fun queryYearlyDetails(
            fragment: PurchaseFragment,
            binding: FragmentPurchaseBinding,
        ) {
            if (fragment.yearlySku.isNotEmpty()) {
                if (fragment.billingClient != null) {
                    fragment.billingClient!!.querySkuDetails(
                        fragment.yearlySku,
                        QueryYearlyCallback(fragment, binding)
                    )
                }
            }
        }


        /**
         * Runs from the 300 ms delayed post and uses the in-app query, because the lifetime plan
         * is bought with purchaseInApp rather than as a subscription.
         */
        private fun queryLifetimeDetails(
            fragment: PurchaseFragment,
            binding: FragmentPurchaseBinding,
        ) {
            if (fragment.lifetimeSku.isNotEmpty()) {
                if (fragment.billingClient != null) {
                    fragment.billingClient!!.queryInAppDetails(
                        fragment.lifetimeSku,
                        QueryLifetimeCallback(fragment, binding)
                    )
                }
            }
        }
    }

}

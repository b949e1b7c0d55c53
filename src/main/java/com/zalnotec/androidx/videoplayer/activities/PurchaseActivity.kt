/*
 * Hosts PurchaseFragment in fragment_container, tagged with its class name, and logs an analytics
 * event when the activity is created.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.os.Bundle

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.fragments.PurchaseFragment

import unnamed.getAnalytics

class PurchaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, PurchaseFragment(),
            PurchaseFragment::class.java.name)

        // Committing after the state is saved throws IllegalStateException, so in that case the
        // commit is skipped and no fragment is shown.
        if (!supportFragmentManager.isStateSaved()) {
            fragmentTransaction.commit()
        }

        getAnalytics().logEvent("ACTIVITY ", "Purchase");
    }
}

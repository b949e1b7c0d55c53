package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Reports each fragment the user comes to, so the analytics show which screen was open. */
object FragmentCallbacksProvider {

    val callbacks: FragmentManager.FragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                getAnalytics().logEvent("FRAGMENT ", f.javaClass.simpleName)
            }
        }
}

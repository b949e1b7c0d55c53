package unnamed

import androidx.lifecycle.u182du182fu1819

class ViewModelRegistry : ViewModelBase() {
    /**
     * Keyed by String; storing under an existing key replaces the earlier entry.
     */
    val viewModels = mutableMapOf<String, u182du182fu1819>()
}

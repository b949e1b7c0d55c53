package unnamed

class ViewModelFactory : androidx.lifecycle.u183eu183eu1815.u1828u1828u1813() {
    /**
     * modelClass is not consulted. Every call returns a new AppViewModel, cast unchecked to T.
     */
    override fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        return AppViewModel() as T
    }
}

package unnamed

/** Presenter of the home rows of a Leanback dashboard; [init] sets it up for a new set of rows. */
interface HomeRowPresenter {
    fun init()
}

package unnamed

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter

/** Home rows as plain list rows: focused cards zoom, without shadows or dimming of other rows. */
class HomeListRowPresenter : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false), HomeRowPresenter {

    override fun init() {
        shadowEnabled = false
        selectEffectEnabled = false
    }
}

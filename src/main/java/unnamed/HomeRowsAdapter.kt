package unnamed

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row

/** The rows of a Leanback dashboard's home screen. */
class HomeRowsAdapter(presenter: Presenter) : ArrayObjectAdapter(presenter) {

    fun setRows(rows: List<ListRow>) {
        clear()
        addAll(0, rows)
    }

    /** Replaces the [oldSize] rows shown so far with [rows]. */
    fun setItems(rows: List<ListRow>, oldSize: Int) {
        removeItems(0, oldSize)
        addAll(0, rows)
    }

    /** Position of the row titled [title], or -1. */
    fun indexOf(title: String?): Int {
        for (i in 0 until size()) {
            if ((get(i) as? ListRow)?.headerItem?.name == title) return i
        }
        return -1
    }

    /** Position of [item] within [row], or -1. */
    fun getRowIndex(item: Any?, row: Row): Int {
        return ((row as? ListRow)?.adapter as? ArrayObjectAdapter)?.indexOf(item) ?: -1
    }
}

package unnamed

import android.content.res.Resources
import android.util.TypedValue
import androidx.collection.SparseArrayCompat

class TypedValueCache {
    private val typedValuePool = SparseArrayCompat<TypedValue>()

    /**
     * Returns the typed value of the resource [id], resolving it through [res] and caching it on first use.
     *
     * @param res The resources to use.
     * @param id The ID of the resource to resolve.
     * @return the typed value
     */
    fun getTypedValue(res: Resources, id: Int): TypedValue {
        synchronized(this) {
            // Resolves references to their final value. The cache is keyed by id only, so a later
            // call with different Resources gets the first result.
            return typedValuePool[id] ?: TypedValue().apply {
                res.getValue(id, this, true)
                typedValuePool.put(id, this)
            }
        }
    }

    fun clear() {
        synchronized(this) {
            typedValuePool.clear()
        }
    }
}

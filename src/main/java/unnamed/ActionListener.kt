/*
 * Declares three lifecycle callbacks, onStart, onStop and onDestroy, for implementers.
 */
package unnamed

interface ActionListener {

    fun onStart()

    fun onStop()

    fun onDestroy()
}

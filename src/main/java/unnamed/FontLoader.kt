/*
 * Loads all fonts, or loads (suspending) and unloads one FontResult.
 */
package unnamed

interface FontLoader {
    fun loadAll(): Any?
    suspend fun loadFont(font: FontResult): Any?
    fun unloadFont(font: FontResult): Any?
}

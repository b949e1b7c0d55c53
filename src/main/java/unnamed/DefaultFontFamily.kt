/*
 * GenericFontFamily whose only own behavior is a fixed toString label.
 */
package unnamed

internal class DefaultFontFamily internal constructor() : GenericFontFamily() {
    override fun toString(): String = "FontFamily.Default"
}

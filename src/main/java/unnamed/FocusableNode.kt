package unnamed

internal class FocusableNode : androidx.compose.ui.u1830u1837u1818.u1828u1828u1813(), ip3 {
    /**
     * Passes true only when ᠵᠣᠼ().ᠼᠨ᠓() and the view's hasFocusable() both hold.
     */
    override fun ᠫ᠑ᠢ(focusProperties: androidx.compose.ui.focus.u1836u1823u1825) {
        focusProperties.ᠨᠧᠬ(ᠵᠣᠼ().ᠼᠨ᠓() && androidx.compose.ui.viewinterop.u1820u1834u182f.ᠪ᠔ᠶ(this)
            .hasFocusable())
    }
}

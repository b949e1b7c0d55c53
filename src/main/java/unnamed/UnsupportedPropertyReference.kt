/*
 * Open mutable zero-argument property reference whose get, set and owner lookup each hand off to
 * UnsupportedReflection.fail.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

@SinceKotlin("1.1")
open class UnsupportedPropertyReference : MutablePropertyReference0() {
    override fun get(): Any? = UnsupportedReflection.fail()

    override fun getOwner(): KDeclarationContainer = UnsupportedReflection.fail()

    override fun set(value: Any?): Unit = UnsupportedReflection.fail()
}

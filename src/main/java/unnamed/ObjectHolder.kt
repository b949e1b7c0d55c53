/*
 * Open wrapper that exposes one nullable value as a public Java field.
 */
package unnamed

open class ObjectHolder(@JvmField val value: Any?)

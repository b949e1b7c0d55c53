/*
 * Top-level shortcuts that forward to NamedItemFactory.create and NamedItemResolver.resolve.
 */
package unnamed

fun create(kind: Int, name: String): NamedItem = NamedItemFactory.create(kind, name)

fun createFromName(name: String): NamedItem = NamedItemResolver.resolve(name)

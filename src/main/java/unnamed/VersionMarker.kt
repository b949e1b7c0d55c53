/*
 * A marker interface with no members, available since Kotlin 1.1.
 */
package unnamed

@SinceKotlin("1.1")
interface VersionMarker

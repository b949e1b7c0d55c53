/*
 * Member-less interface extending BaseType, carrying only its annotations.
 */
package unnamed

@TypeMarker
@SinceKotlin(version = "1.3")
@ApiMarker
interface MarkerType : BaseType

package unnamed

/**
 * This interface has no members and is carried only by its annotations.
 */
@TypeMarker
@SinceVersion(version = "1.3")
@ApiMarker
interface MarkerType : BaseType

package unnamed

/**
 * The dimension of the size, Width or Height.
 */
internal enum class SizeDimension {
    Width,

    Height
}

package unnamed

/**
 * What a QR element is painted with.
 */
interface BrushBase

interface Brush : BrushBase

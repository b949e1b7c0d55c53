package unnamed

open class GenericFontFamily

package unnamed

@Deprecated(
    message = "Font.ResourceLoader is deprecated, instead use FontFamily.Resolver",
    replaceWith = ReplaceWith(expression = "ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver")
)
/**
 * Wraps the resource loader in a FontFamily.Resolver and builds the same ActualParagraphIntrinsics
 * as the overload below.
 */
fun createParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList(),
    density: Density,
    resourceLoader: Font.ResourceLoader
): ParagraphIntrinsics {
    return ActualParagraphIntrinsics(text, style, spanStyles, placeholders, density, createFontFamilyResolver(resourceLoader))
}

/**
 * Density and the resolver have no defaults; only the span and placeholder lists default to empty.
 */
fun createParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList(),
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): ParagraphIntrinsics {
    return ActualParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver)
}

/*
 * Lists the seven kinds of text span, from Paragraph through String.
 */
package unnamed

enum class TextSpanType {
    Paragraph, Span, VerbatimTts, Url, Link, Clickable, String
}

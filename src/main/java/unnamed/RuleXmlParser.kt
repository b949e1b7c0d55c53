package unnamed

import android.content.Context
import org.xmlpull.v1.XmlPullParser

/** Reads one rule from each element nested in the root of an XML resource, tagged by element name. */
class RuleXmlParser {
    fun parse(context: Context, staticRuleResourceId: Int): Set<Rule>? {
        val parser = context.resources.getXml(staticRuleResourceId)
        val rules = LinkedHashSet<Rule>()
        try {
            var type = parser.next()
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && parser.depth > 1) {
                    rules.add(Rule(parser.getAttributeValue(null, "tag") ?: parser.name))
                }
                type = parser.next()
            }
        } finally {
            parser.close()
        }
        return if (rules.isEmpty()) null else rules
    }
}

/*
 * Reads float attributes from a TypedArray for an XML pull parser, returning the default when the
 * current tag lacks the named attribute, and ORs each array's changing-configuration mask into
 * config. Equality and hashing use only the parser and that accumulated mask.
 */
package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(
    xmlParser: XmlResourceParser
) {
    private val xmlParser: XmlPullParser = xmlParser

    private val vectorData = PathDataBuffer().apply {
        values = FloatArray(64)
    }

    private var config: Int = 0

    internal fun getFloatAttribute(array: TypedArray, name: String, i: Int, f: Float): Float {
        val float = if (XmlAttributes.hasAttribute(xmlParser, name)) array.getFloat(i, f) else f
        // The mask is merged even when the default is returned, so config grows with every lookup,
        // present attribute or not.
        addConfig(array.getChangingConfigurations())
        return float
    }

    fun addConfig(i: Int) {
        config = i or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String = "AndroidVectorParser(xmlParser=${xmlParser}, config=${config})"
}

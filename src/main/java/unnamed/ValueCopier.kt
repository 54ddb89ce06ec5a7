/*
 * Builds a paragraph style from an existing one with selected fields replaced. Int.MIN_VALUE,
 * null, zero, or zero masked lineHeight bits mean "keep the current value". When no given argument
 * differs from the style, the same instance is returned instead of a new one.
 */
package unnamed

object ValueCopier {
	const val NONE = 0
	val defaultFlags = TextUnit.unspecified
	private val unset get() = Int.MIN_VALUE
	
	fun copyWith(
		style: ParagraphStyle,
		textAlign: Int,
		textDirection: Int,
		lineHeight: Long,
		textIndent: TextIndent?,
		platformStyle: PlatformStyle?,
		lineHeightStyle: LineHeightStyle?,
		lineBreak: Int,
		hyphens: Int,
		textMotion: TextMotion?
	): ParagraphStyle {
		
		// Example: textAlign 3 against a style whose textAlign is 1, with every other argument at
		// its keep value. The first clause is false, so a new style is built with textAlign 3 and
		// every other field copied from style.
		val canReusePe = (textAlign == unset || textAlign == style.textAlign) &&
				(
					(lineHeight and 0xff00000000L) == 0L ||
					TextUnit.isEqual(lineHeight, style.lineHeight)
				) &&
				(textIndent == null || textIndent == style.textIndent) &&
				(textDirection == unset || textDirection == style.textDirection) &&
				(platformStyle == null || platformStyle == style.platformStyle) &&
				(lineHeightStyle == null || lineHeightStyle == style.lineHeightStyle) &&
				(lineBreak == 0 || lineBreak == style.lineBreak) &&
				(hyphens == unset || hyphens == style.hyphens) &&
				(textMotion == null || textMotion == style.textMotion)
		
		return if (canReusePe) style else ParagraphStyle(
			(if (textAlign == unset) style.textAlign else textAlign),
			(if (textDirection == unset) style.textDirection else textDirection),
			(if ((lineHeight and 0xff00000000L) == 0L) style.lineHeight else lineHeight),
			(if (textIndent == null) style.textIndent else textIndent),
			(if (platformStyle == null && style.platformStyle != null) style.platformStyle else platformStyle),
			(if (lineHeightStyle == null) style.lineHeightStyle else lineHeightStyle),
			(if (lineBreak == 0) style.lineBreak else lineBreak),
			(if (hyphens == unset) style.hyphens else hyphens),
			(if (textMotion == null) style.textMotion else textMotion)
		)
	}
}

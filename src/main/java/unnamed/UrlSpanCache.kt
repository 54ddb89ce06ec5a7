/*
 * Caches URLSpan and LinkStyle objects per annotation in weak-keyed maps, so an entry can be
 * dropped once its key is no longer reachable.
 */
package unnamed

import android.text.style.URLSpan
import java.util.WeakHashMap

class UrlSpanCache {
    val urlSpans: WeakHashMap<UrlAnnotation, URLSpan> = WeakHashMap()
    val linkSpans = WeakHashMap<AnnotatedText.ItemHolder<Event.Url>, URLSpan>()
    val linkStyles = WeakHashMap<AnnotatedText.ItemHolder<Event>, LinkStyle>()
}

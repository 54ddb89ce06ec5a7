/*
 * Rebuilds the request from fields b to e with a null first argument and returns the font loader's
 * resulting value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueLookup(private val cache: FontLoader) : Lambda<Any?>(1),
    Function1<FontRequest, Any?> {

    override fun invoke(input: FontRequest): Any? {
        val weight = input.b;
        val style = input.c;
        val mode = input.d;
        val extra = input.e;
        val request = FontRequest(null, weight, style, mode, extra);
        return cache.loadTypeface(request).value;
    }
}

/*
 * Implements Sentry's ILogger by printing each message to standard output with its level as a
 * prefix. isEnabled returns true, so no level is filtered. The companion adds a reflective helper
 * that unwraps inline-class values.
 */
package unnamed

import io.sentry.ILogger
import io.sentry.SentryLevel
import kotlin.jvm.JvmInline

class ConsoleLogger : ILogger {
    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        // The message is a String.format pattern that takes args.
        println("$level: ${java.lang.String.format(message, *args)}")
    }

    override fun log(level: SentryLevel, throwable: Throwable, message: String, vararg args: Any?) {
        val logMessage = java.lang.String.format(message, *args)
        println("$level: $logMessage \n $throwable\n${throwable.stackTraceToString()}")
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            // A null throwable falls back to the first overload, which formats with no arguments.
            log(level, message)
            return
        }
        // The throwable's toString is the only format argument, so a pattern with one %s shows it
        // inline.
        val logMessage = java.lang.String.format(message, throwable.toString())
        println("$level: $logMessage\n${throwable.stackTraceToString()}")
    }

    override fun isEnabled(level: SentryLevel): Boolean = true

    companion object {
        // Returns the primitive value wrapped by a @JvmInline class instance, otherwise the object itself
        @JvmStatic
        fun Any?.unwrapInline(): Any? {
            // A null receiver returns null.
            this ?: return null
            javaClass.annotations.find { it is JvmInline }?.let {
                // An inline class wrapping an Int yields that Int. One that wraps a String has no
                // primitive field, so the instance itself is returned.
                javaClass.declaredFields.firstOrNull { it.type.isPrimitive }?.name?.let {
                    val field = javaClass.getDeclaredField(it)
                    field.isAccessible = true
                    return field.get(this@unwrapInline)
                }
            }

            return this
        }
    }
}

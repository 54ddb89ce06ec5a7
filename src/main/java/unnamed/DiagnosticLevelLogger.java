/*
 * Sentry logger that passes each of the three log overloads on to a wrapped logger only when
 * isEnabled accepts the level. When there is no delegate, the message is dropped.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class DiagnosticLevelLogger implements ILogger {
   public final ILogger delegate;
   public final SentryOptions options;

   public DiagnosticLevelLogger(SentryOptions options, ILogger delegate) {
      this.options = options;
      this.delegate = delegate;
   }

   @Override
   public final void log(SentryLevel level, Throwable throwable, String message, Object ... args) {
      if (this.delegate != null && this.isEnabled(level)) {
         this.delegate.log(level, throwable, message, args);
      }

   }

   @Override
   public final void log(SentryLevel level, String message, Throwable throwable) {
      if (this.delegate != null && this.isEnabled(level)) {
         this.delegate.log(level, message, throwable);
      }

   }

   @Override
   public final void log(SentryLevel level, String message, Object... args) {
      if (this.delegate != null && this.isEnabled(level)) {
         this.delegate.log(level, message, args);
      }

   }

   @Override
   public final boolean isEnabled(SentryLevel level) {
      SentryLevel diagnosticLevel = this.options.getDiagnosticLevel();
      boolean enabled;
      // A level passes only when options.isDebug() is true and its ordinal is at least that of the
      // configured diagnostic level. With WARNING configured, ERROR is forwarded and INFO is
      // dropped. A null level is always rejected.
      if (level == null) {
         enabled = false;
      } else {
         enabled = this.options.isDebug();
         if (enabled && level.ordinal() >= diagnosticLevel.ordinal()) {
            enabled = true;
         } else {
            enabled = false;
         }
      }

      return enabled;
   }
}

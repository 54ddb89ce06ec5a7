/*
 * Converts Java stack trace elements into Sentry stack frames. Frames from the SDK's own classes
 * are dropped unless the throwable already existed, at most 100 frames are kept, and the order is
 * reversed. Each frame is marked in-app from the include and exclude prefixes in SentryOptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryStackFrame;

public final class SentryStackTraceFactory {
    public final SentryOptions options;

    public SentryStackTraceFactory(SentryOptions options) {
        this.options = options;
    }

    public final ArrayList<SentryStackFrame> getStackFrames(
            StackTraceElement[] stackFrames, boolean isExistingThrowable) {
        // Null or empty input returns null rather than an empty list.
        if (stackFrames != null && stackFrames.length > 0) {
            final ArrayList<SentryStackFrame> frames = new ArrayList<>();

            for (final StackTraceElement item : stackFrames) {
                if (item != null) {
                    String className = item.getClassName();
                    // For a new throwable, io.sentry classes are dropped, except those in the
                    // samples and mobile packages; an existing throwable keeps every frame.
                    if (isExistingThrowable
                            || !className.startsWith("io.sentry.")
                            || className.startsWith("io.sentry.samples.")
                            || className.startsWith("io.sentry.mobile.")) {
                        final SentryStackFrame sentryStackFrame = new SentryStackFrame();
                        sentryStackFrame.setInApp(isInApp(className));
                        sentryStackFrame.setModule(className);
                        sentryStackFrame.setFunction(item.getMethodName());
                        sentryStackFrame.setFilename(item.getFileName());
                        // A negative line number, which marks an unknown or native position,
                        // leaves lineno unset.
                        if (item.getLineNumber() >= 0) {
                            sentryStackFrame.setLineno(item.getLineNumber());
                        }
                        sentryStackFrame.setNative(item.isNativeMethod());

                        frames.add(sentryStackFrame);

                        // Limit the number of frames
                        if (frames.size() >= 100) {
                            break;
                        }
                    }
                }
            }

            // Java lists the innermost call first, so after this reversal the outermost call comes
            // first.
            Collections.reverse(frames);
            return frames;
        }

        return null;
    }

    /**
     * May return null: true for a null or empty name or an include prefix match, false for an
     * exclude match, and null when neither list matches. Includes are checked first, so a name
     * that matches both lists counts as in-app.
     */
    public final Boolean isInApp(String className) {
        if (className == null || className.isEmpty()) {
            return true;
        }
        for (final String include : options.getInAppIncludes()) {
            if (className.startsWith(include)) {
                return true;
            }
        }
        for (final String exclude : options.getInAppExcludes()) {
            if (className.startsWith(exclude)) {
                return false;
            }
        }
        return null;
    }
}

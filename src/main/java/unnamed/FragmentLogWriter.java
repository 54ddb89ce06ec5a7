/*
 * Writer that collects characters into a line buffer. Each completed line goes to Android's debug
 * log under the FragmentManager tag, and flush and close emit any partial line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class FragmentLogWriter extends Writer {
    public final StringBuilder buffer;
    public final String tag;

    public FragmentLogWriter() {
        this.buffer = new StringBuilder(128);
        this.tag = "FragmentManager";
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        int length = sb.length();
        // An empty buffer is not logged, so a blank line, or a flush right after a newline, writes
        // nothing.
        if (length <= 0) {
            return;
        }
        Log.d(this.tag, sb.toString());
        // The builder is cleared after logging and reused for the next line.
        sb.delete(0, sb.length());
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] chars, int start, int count) {
        for (int offset = 0; offset < count; offset++) {
            char c = chars[start + offset];
            // Newlines are dropped, not buffered: writing "ab\ncd" logs "ab" and keeps "cd" until
            // the next newline, flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}

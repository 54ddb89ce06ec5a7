/*
 * Factory helpers that wrap sockets, files, streams and sinks into buffered or timed I/O types,
 * plus a font helper and a check for one socket error. Each socket wrapper shares a single
 * SocketAsyncTimeout between the raw stream adapter and the outer timeout wrapper.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.Socket

/**
 * weight defaults to FontWeight.Regular, and every font gets a newly created VariationSettings.
 */
public fun newLimiter(resId: Int, weight: FontWeight = FontWeight.Regular):
        ResourceFont {
    return ResourceFont(resId, weight, VariationSettings())
}

public fun bufferSink(sink: ByteSink): RealBufferedSink {
    return RealBufferedSink(sink)
}

public fun bufferSource(source: Source): BufferedSource2 {
    return BufferedSource2(source)
}

/**
 * True only when the error has a cause and its message contains the text, matched
 * case-sensitively.
 */
public fun isGetsocknameError(error: AssertionError): Boolean {
    if (error.cause != null) {
        val message: String? = error.message
        if (message != null) {
            if (message.contains("getsockname failed", false)) return true
        }
    }
    return false
}

public fun socketSink(socket: Socket): ByteSink {
    val timeout: Timeout2 = SocketAsyncTimeout(socket)
    val sink: ByteSink = timeout.sink(OutputStreamSink(socket.getOutputStream(), timeout))
    return sink
}

public fun fileSource(file: File): SourceReader {
    // File reads use Timeout.NONE, while streamSource creates a new Timeout for each stream.
    return SourceReader(FileInputStream(file), Timeout.NONE)
}

public fun streamSource(stream: InputStream): SourceReader {
    return SourceReader(stream, Timeout())
}

public fun socketSource(socket: Socket): Source {
    val timeout: Timeout2 = SocketAsyncTimeout(socket)
    val source: Source = timeout.source(SourceReader(socket.getInputStream(), timeout))
    return source
}

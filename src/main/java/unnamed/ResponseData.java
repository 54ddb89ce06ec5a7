/*
 * Immutable holder for a response's status code, header list, content length and body, where the
 * body is a ResponseReader.ResponseBody2 stored as an InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;

public final class ResponseData {
    public final int statusCode;
    public final ArrayList headers;
    public final int contentLength;
    public final InputStream content;

    public ResponseData(int statusCode, ArrayList headers, int contentLength, ResponseReader.ResponseBody2 subResponse) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = subResponse;
    }
}

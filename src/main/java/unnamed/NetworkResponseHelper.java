/*
 * Helpers for an HTTP layer built on Volley types. buildCachedResponse makes a 304 response whose
 * headers merge the fresh ones with those of the cache entry. readInputStream reads a stream to
 * its end into bytes using pooled buffers. ErrorResult pairs a message with a VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class NetworkResponseHelper {
   // Builds a 304 response; cached headers are added unless the response already has one with the same name.
   public static final HttpResponse buildCachedResponse(HttpRequest request, List headers) {
      ResponseCache.Entry entry = request.getCacheEntry();
      // With no cache entry, the 304 has no data and uses the given headers unchanged.
      if (entry == null) {
         return new HttpResponse(304, null, true, headers);
      } else {
         // The name set ignores case, so a fresh "ETag" hides a cached "etag".
         TreeSet names = new TreeSet(String.CASE_INSENSITIVE_ORDER);
         if (!headers.isEmpty()) {
            Iterator headerIterator = headers.iterator();

            while(headerIterator.hasNext()) {
               names.add(((HttpHeader)headerIterator.next()).name);
            }
         }

         // The list is copied so that the caller's list is not changed by the additions below.
         headers = new ArrayList(headers);
         // allHeaders is used when present, and the headers map only when allHeaders is null. For
         // example, a fresh Date with a cached Date and Content-Type gives the fresh Date plus the
         // cached Content-Type.
         if (entry.allHeaders != null) {
            if (!entry.allHeaders.isEmpty()) {
               Iterator cachedIterator = entry.allHeaders.iterator();

               while(cachedIterator.hasNext()) {
                  HttpHeader header = (HttpHeader)cachedIterator.next();
                  if (!names.contains(header.name)) {
                     headers.add(header);
                  }
               }
            }
         } else if (!entry.headers.isEmpty()) {
            Iterator entryIterator = entry.headers.entrySet().iterator();

            while(entryIterator.hasNext()) {
               Map.Entry mapEntry = (Map.Entry)entryIterator.next();
               if (!names.contains(mapEntry.getKey())) {
                  headers.add(new HttpHeader((String)mapEntry.getKey(), (String)mapEntry.getValue()));
               }
            }
         }

         // The 304 carries the cached body as its data.
         return new HttpResponse(304, entry.data, true, headers);
      }
   }

   /**
    * size is handed to PooledByteStream; the stream is copied through a pooled 1024-byte buffer
    * until read returns -1.
    */
   public static final byte[] readInputStream(InputStream stream, int size, ByteArrayPool pool) throws IOException {
      PooledByteStream output = new PooledByteStream(pool, size);
      byte[] buffer = null;

      try {
         buffer = pool.getBuffer(1024);

         while(true) {
            int read = stream.read(buffer);
            if (read == -1) {
               return output.toByteArray();
            }

            output.write(buffer, 0, read);
         }
      } finally {
         // Runs on both success and failure. A failed close is only logged, so the bytes already
         // read are still returned, and the buffer goes back to the pool.
         try {
            stream.close();
         } catch (IOException e) {
            NetLog.d("Error occurred when closing InputStream");
         }

         pool.returnBuffer(buffer);
         output.close();
      }
   }

   public static final class ErrorResult {
      public final String message;
      public final VolleyError error;

      public ErrorResult(String message, VolleyError error) {
         this.message = message;
         this.error = error;
      }
   }
}

/*
 * Reads an image's type and orientation with Glide header parsers and decodes the image to a
 * Bitmap, either from a rewindable buffered input stream or from a parcel file descriptor. Each
 * query starts from the beginning of the source. The stream reader resets its single buffered
 * stream before every read. The descriptor reader rewinds the descriptor around each parser and
 * opens a fresh stream for it. The descriptor reader tries its parsers in list order and returns
 * the first answer that is not -1 or UNKNOWN. The stream reader's rewind sets the mark limit to
 * the current buffer length, while the descriptor reader's rewind does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public interface ImageHeaderReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    void rewind();

    /**
     * Stream-backed reader. All reads go through the one wrapped stream in bufferedStream, so
     * reset() brings it back to its mark before each query.
     */
    public static final class InputStreamReader2 implements ImageHeaderReader {
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder bufferedStream;

        public InputStreamReader2(InputStream inputStream, ArrayList arrayList, ByteArrayPool pool) {
            // Both the pool and the parser list must be non-null. The pool is also passed to the
            // rewinder that wraps the caller's stream.
            ArgumentChecks.checkNotNull(pool, "Argument must not be null");
            this.byteArrayPool = pool;
            ArgumentChecks.checkNotNull(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            this.bufferedStream = new InputStreamRewinder(inputStream, pool);
        }

        @Override // unnamed.ImageHeaderReader
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            BufferedPoolInputStream stream = this.bufferedStream.stream;
            // Resetting before decoding lets the decoder see the header bytes that earlier type or
            // orientation queries already consumed.
            stream.reset();
            return BitmapFactory.decodeStream(stream, null, options);
        }

        @Override // unnamed.ImageHeaderReader
        public final int getOrientation() throws IOException {
            BufferedPoolInputStream stream = this.bufferedStream.stream;
            stream.reset();
            return com.bumptech.glide.load.a.a(this.parsers, stream, this.byteArrayPool);
        }

        @Override // unnamed.ImageHeaderReader
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            BufferedPoolInputStream stream = this.bufferedStream.stream;
            stream.reset();
            return com.bumptech.glide.load.a.b(this.parsers, stream, this.byteArrayPool);
        }

        @Override // unnamed.ImageHeaderReader
        public final void rewind() {
            BufferedPoolInputStream stream = this.bufferedStream.stream;
            synchronized (stream) {
                // Takes the stream's own monitor while changing markLimit, so other code that
                // locks the stream sees a consistent value.
                stream.markLimit = stream.buffer.length;
            }
        }
    }

    /**
     * Descriptor-backed reader. Each parser gets its own new input stream over the descriptor,
     * opened right after a rewind.
     */
    public static final class FileDescriptorReader implements ImageHeaderReader {
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final FileDescriptorRewinder rewinder;

        public FileDescriptorReader(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ByteArrayPool pool) {
            ArgumentChecks.checkNotNull(pool, "Argument must not be null");
            this.byteArrayPool = pool;
            ArgumentChecks.checkNotNull(arrayList, "Argument must not be null");
            this.parsers = arrayList;
            this.rewinder = new FileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override // unnamed.ImageHeaderReader
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Rewinds first so decoding starts at the beginning of the file, whatever earlier
            // queries have read.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewind().getFileDescriptor(), null, options);
        }

        /**
         * Nothing to do, because every query rewinds the descriptor itself.
         */
        @Override // unnamed.ImageHeaderReader
        public final void rewind() {
        }

        @Override // unnamed.ImageHeaderReader
        public final int getOrientation() throws IOException {
            FileDescriptorRewinder rewinder = this.rewinder;
            ByteArrayPool pool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            // Parsers are tried in list order. An empty list returns -1 straight away.
            for (int i = 0; i < list.size(); i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                BufferedPoolInputStream stream = null;
                int orientation;
                try {
                    // A new buffered stream over the freshly rewound descriptor, sharing the byte
                    // pool, is opened for each parser.
                    stream = new BufferedPoolInputStream(new FileInputStream(rewinder.rewind().getFileDescriptor()), pool);
                    orientation = imageHeaderParser.a(stream, pool);
                } catch (Throwable th) {
                    // On failure, the stream is closed (ignoring close errors) and the descriptor
                    // is rewound before the original throwable is rethrown. This leaves the
                    // descriptor at the start for later calls.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException unused) {
                        }
                    }
                    rewinder.rewind();
                    throw th;
                }
                try {
                    // Close errors are swallowed so that they cannot hide the parser's result.
                    stream.close();
                } catch (IOException unused) {
                }
                // Rewinding after each parser leaves the descriptor at the start for the next
                // parser, the next query or the decode.
                rewinder.rewind();
                // -1 means this parser found no orientation, so the loop moves on. For example,
                // results of -1 and then 3 return 3.
                if (orientation != -1) {
                    return orientation;
                }
            }
            // Reached when every parser returned -1 or the list was empty.
            return -1;
        }

        @Override // unnamed.ImageHeaderReader
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            FileDescriptorRewinder rewinder = this.rewinder;
            ByteArrayPool pool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            // Same open, close and rewind steps for each parser as in getOrientation, but asking
            // for the image type.
            for (int i = 0; i < list.size(); i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                BufferedPoolInputStream stream = null;
                ImageHeaderParser.ImageType imageType;
                try {
                    stream = new BufferedPoolInputStream(new FileInputStream(rewinder.rewind().getFileDescriptor()), pool);
                    imageType = imageHeaderParser.c(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException unused) {
                        }
                    }
                    rewinder.rewind();
                    throw th;
                }
                try {
                    stream.close();
                } catch (IOException unused) {
                }
                rewinder.rewind();
                // UNKNOWN lets the next parser try. The first other type is returned at once.
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }
            // Also the result for an empty parser list.
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}

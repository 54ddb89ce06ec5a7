/*
 * Firebase library-version extractor that reads the version from an Android Context through
 * FirebaseCommonRegistrar.c.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ContextVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // The argument must be a Context; anything else throws ClassCastException.
        return FirebaseCommonRegistrar.c((Context) obj);
    }
}

/*
 * Reads a strong binder from the parcel, turns it into an IObjectWrapper (or null when no binder
 * was written), and recycles the parcel, which must not be used afterwards.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelWrapperReader {
    public static IObjectWrapper readWrapper(Parcel parcel) {
        android.os.IBinder binder = parcel.readStrongBinder();
        IObjectWrapper wrapper = binder == null ? null : IObjectWrapper.Stub.asInterface(binder);
        parcel.recycle();
        return wrapper;
    }
}

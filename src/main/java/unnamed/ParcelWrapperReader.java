package unnamed;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelWrapperReader {
    /**
     * Recycles the parcel it was given, so the caller must not use that parcel afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        android.os.IBinder readStrongBinder = parcel.readStrongBinder();
        IObjectWrapper wrapper = readStrongBinder == null ? null : IObjectWrapper.Stub.asInterface(readStrongBinder);
        parcel.recycle();
        return wrapper;
    }
}

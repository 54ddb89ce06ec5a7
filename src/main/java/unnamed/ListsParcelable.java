package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListsParcelable implements Parcelable {
    /**
     * CREATOR lets Android rebuild instances from a Parcel through the Parcel constructor and
     * allocate typed arrays.
     */
    public static final Creator<ListsParcelable> CREATOR = new Creator<ListsParcelable>() {
        @Override
        public ListsParcelable createFromParcel(Parcel parcel) {
            return new ListsParcelable(parcel);
        }

        @Override
        public ListsParcelable[] newArray(int i) {
            return new ListsParcelable[i];
        }
    };

    public final ArrayList names;

    public final ArrayList states;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror writeToParcel's order: the string list first, then the typed list of
     * androidx.fragment.app.b. Changing either side alone would misread the parcel.
     */
    public ListsParcelable(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        this.states = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    public ListsParcelable(ArrayList arrayList, ArrayList arrayList2) {
        this.names = arrayList;
        this.states = arrayList2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.states);
    }
}

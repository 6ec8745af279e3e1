/*
 * Carries named Bundles alongside a view's superclass saved state through a Parcel. Callers fill
 * childStates; writeToParcel then appends a count, the keys and the Bundles after the super state,
 * and the private parcel constructor reads them back in that order. CREATOR sends both platform
 * factory paths, with or without a class loader, to that constructor.
 */
package ext.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {

    // Extra state bundles keyed by name, written after the superclass state.
    public final SimpleArrayMap childStates;

    private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The count is read first because readStringArray and readTypedArray fill arrays of a size
        // the caller sets, and they fail if the stored length differs.
        int len = parcel.readInt();
        String[] keys = new String[len];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[len];
        parcel.readTypedArray(bundles, Bundle.CREATOR);

        // Pairs are rebuilt by index, so keys [a, b] with bundles [x, y] give a→x and b→y.
        childStates = new SimpleArrayMap(len);
        for (int i = 0; i < len; i++) {
            childStates.put(keys[i], bundles[i]);
        }
    }

    /**
     * Starts with an empty map for saving; the super state must not be null, because AbsSavedState
     * rejects null.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        childStates = new SimpleArrayMap();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = childStates.size();
        parcel.writeInt(size);

        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            // These casts throw ClassCastException if a key that is not a String, or a value that
            // is not a Bundle, was put into the raw map.
            keys[i] = (String) childStates.keyAt(i);
            states[i] = (Bundle) childStates.valueAt(i);
        }
        parcel.writeStringArray(keys);
        // Null bundles are written as null markers and come back as null on read, so their keys
        // survive the round trip.
        parcel.writeTypedArray(states, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel) {
                    // This factory path supplies no loader, so null is passed through.
                    return new ExtendableSavedState(parcel, null);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
                    return new ExtendableSavedState(parcel, loader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) + " states=" + childStates + "}";
    }
}

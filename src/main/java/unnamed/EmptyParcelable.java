/*
 * A parcelable that carries no data: writing adds nothing to the parcel, and CREATOR builds a new
 * empty instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public final class EmptyParcelable extends ParcelableBase {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel parcel) {
            // Nothing is read from the parcel, which matches the empty writeToParcel above.
            return new EmptyParcelable();
        }

        @Override
        public EmptyParcelable[] newArray(int i) {
            return new EmptyParcelable[i];
        }
    };
}

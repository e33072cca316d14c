/*
 * Rebuilds a zzbu from a Parcel in the safe-parcel format. It walks the fields up to the object's
 * end offset, keeping field 1 as a binder and field 2 as a string, and skips any other field so
 * unknown fields do not stop parsing.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.nearby.zzbu;

public final class ExposureWindowListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end offset of this object in the parcel, which bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ExposureWindowListCallback callback = null;
        String str = null;
        IBinder binder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                binder = SafeParcelReader.readIBinder(parcel, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Throws if the loop did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // A binder in the same process that already implements the callback interface is used
        // directly; any other binder is wrapped in a proxy. Without field 1 the callback stays
        // null.
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IExposureWindowListCallback");
            callback = localInterface instanceof ExposureWindowListCallback ? (ExposureWindowListCallback) localInterface : new ExposureWindowListCallbackProxy(binder, "com.google.android.gms.nearby.exposurenotification.internal.IExposureWindowListCallback");
        }
        zzbu result = new zzbu();
        result.b = callback;
        result.c = str;
        return result;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzbu[size];
    }
}

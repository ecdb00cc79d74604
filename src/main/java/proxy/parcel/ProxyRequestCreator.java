/*
 * Rebuilds a ProxyRequest from a Parcel by reading tagged fields until the end position obtained
 * at the start, then builds the request from whichever fields appeared. An absent field keeps its
 * default of 0 or null.
 */
package proxy.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
    @Override
    public final ProxyRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        int versionCode = 0;
        int httpMethod = 0;
        long timeoutMillis = 0;
        String url = null;
        byte[] body = null;
        Bundle bundle = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header int for the switch. Ids 1 to 5
            // fill url, method, timeout, body and bundle, and 1000 fills the version code.
            switch ((char) readInt) {
                case 1:
                    url = SafeParcelReader.f(readInt, parcel);
                    break;
                case 2:
                    httpMethod = SafeParcelReader.p(readInt, parcel);
                    break;
                case 3:
                    timeoutMillis = SafeParcelReader.r(readInt, parcel);
                    break;
                case 4:
                    body = SafeParcelReader.c(readInt, parcel);
                    break;
                case 5:
                    bundle = SafeParcelReader.b(readInt, parcel);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.p(readInt, parcel);
                    break;
                // An unrecognised id lands here and assigns none of the local values, so the loop
                // moves on to the next field.
                default:
                    SafeParcelReader.u(readInt, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new ProxyRequest(versionCode, url, httpMethod, timeoutMillis, body, bundle);
    }

    @Override
    public final ProxyRequest[] newArray(int size) {
        return new ProxyRequest[size];
    }
}

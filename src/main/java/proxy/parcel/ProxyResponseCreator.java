/*
 * Rebuilds a ProxyResponse from a Parcel by reading tagged fields until the end position obtained
 * at the start, then passes them to the constructor. An absent field keeps 0 or null, so a parcel
 * without id 2 yields a response with no PendingIntent.
 */
package proxy.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator<ProxyResponse> {
    @Override
    public final ProxyResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        int versionCode = 0;
        int statusCode = 0;
        int gmsStatusCode = 0;
        Bundle headers = null;
        byte[] body = null;
        PendingIntent recoveryIntent = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits. These ids differ from ProxyRequest's:
            // 1 is status, 2 the PendingIntent, 3 the GMS status, 4 headers, 5 body and 1000 the
            // version.
            switch ((char) readInt) {
                case 1:
                    statusCode = SafeParcelReader.p(readInt, parcel);
                    break;
                case 2:
                    // The PendingIntent is rebuilt through PendingIntent.CREATOR, the platform's
                    // own Parcelable creator.
                    recoveryIntent = SafeParcelReader.e(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 3:
                    gmsStatusCode = SafeParcelReader.p(readInt, parcel);
                    break;
                case 4:
                    headers = SafeParcelReader.b(readInt, parcel);
                    break;
                case 5:
                    body = SafeParcelReader.c(readInt, parcel);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.p(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.u(readInt, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        // The constructor takes these values in an order unlike their ids, with the intent third,
        // after the status code.
        return new ProxyResponse(versionCode, statusCode, recoveryIntent, gmsStatusCode, headers, body);
    }

    @Override
    public final ProxyResponse[] newArray(int size) {
        return new ProxyResponse[size];
    }
}

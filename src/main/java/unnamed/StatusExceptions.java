/*
 * Maps a Status to an exception: status code 8 yields InternalStatusException, any other code a
 * StatusException, both built from the same status.zza() value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

@KeepForSdk
public class StatusExceptions implements StatusExceptionMapper {
    @Override
    @NonNull
    public final Exception getException(@NonNull Status status) {
        if (status.getStatusCode() == 8) {
            return new InternalStatusException(status.zza());
        }
        return new StatusException(status.zza());
    }
}

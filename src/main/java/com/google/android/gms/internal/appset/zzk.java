/*
 * Checked exception that carries only a message and is marked @KeepForSdk.
 */
package com.google.android.gms.internal.appset;
import com.google.android.gms.common.annotation.KeepForSdk;


@KeepForSdk
final class zzk extends Exception {
    public zzk(String message) {
        super(message);
    }
}

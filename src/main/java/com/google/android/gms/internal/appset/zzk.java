package com.google.android.gms.internal.appset;

import unnamed.SdkMarker;

/**
 * Checked exception that carries only a message, with no cause attached.
 */
@SdkMarker
final class zzk extends Exception {
    public zzk(String message) {
        super(message);
    }
}

package com.google.android.gms.internal.auth;

public final class l0_2 {

    // Merges the second map into the first, copying the first when it is immutable.
    public static final zzfq a(Object first, Object second) {
        // An empty second map skips both the copy and the merge, so the first is returned
        // unchanged.
        zzfq merged = (zzfq) first;
        zzfq additions = (zzfq) second;
        if (!additions.isEmpty()) {
            if (!merged.zze()) {
                merged = merged.zzb();
            }
            merged.zzd(additions);
        }
        return merged;
    }
}

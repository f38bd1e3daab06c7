// Stand-in for play-services-appset's internal manager class zzl (the served library exposes the
// accessor zzj calls only as a synthetic bridge): the members that zzj calls.
package com.google.android.gms.internal.appset;

import android.content.Context;

final class zzl {
    private final Context context;
    private long deadline = -1L;

    zzl(Context context) {
        this.context = context;
    }

    /** The time after which the stored app-set id runs out, or -1 for none. */
    long zza() {
        return deadline;
    }

    static Context a(zzl manager) {
        return manager.context;
    }

    /** Drops the expired app-set id of that context. */
    static void zze(Context context) {
        context.getSharedPreferences("appset", Context.MODE_PRIVATE).edit().clear().apply();
    }
}

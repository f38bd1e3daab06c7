/*
 * Runnable that reads a deadline from its zzl manager and calls zzl.zze only when that deadline is
 * not -1 and has passed.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

final class zzj implements Runnable {
    final zzl a;

    zzj(zzl manager, zzi unused) {
        this.a = manager;
    }

    @Override
    public final void run() {
        long deadline = this.a.zza();
        if (deadline != -1L && DefaultClock.getInstance().currentTimeMillis() > deadline) {
            zzl.zze(zzl.a(this.a));
        }
    }
}

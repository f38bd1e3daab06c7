// Stand-in for play-services-appset's internal marker class zzi, which zzj's constructor takes.
package com.google.android.gms.internal.appset;

final class zzi {
}

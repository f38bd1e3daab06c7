/*
 * Sign-in call run against a connected GoogleApiClient, holding a context and sign-in options.
 * When executed, it casts the client to zbe, takes its service as zbs, and calls zbe with a zbf
 * wrapping this call plus the options. If the call fails, the result is a GoogleSignInResult with
 * no account and the failure status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zbg extends zbl {

    final Context zba;

    final GoogleSignInOptions zbb;

    zbg(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.zba = context;
        this.zbb = googleSignInOptions;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws android.os.RemoteException {
        ((zbs) ((zbe) anyClient).getService()).zbe(new zbf(this), this.zbb);
    }
}

package com.telneza.smartac;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play services connects the app's GoogleApiClient (the class its Builder builds), as on a phone that has it: the
 * client is connected, and clearing its default account answers success.
 */
@Implements(className = "com.google.android.gms.common.api.internal.zaaw")
public class ShadowGoogleApiClient {

    @Implementation
    protected boolean isConnected() {
        return true;
    }

    @Implementation
    protected PendingResult<Status> clearDefaultAccountAndReconnect() {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}

// Stand-in for Google Play services' ApiExceptionUtil: builds an ApiException
// from a Status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionUtil {
    public static ApiException fromStatus(Status status) {
        // Never a ResolvableApiException here, unlike the library's fromStatus.
        return new ApiException(status);
    }
}

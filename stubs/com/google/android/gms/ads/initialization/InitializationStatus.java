// Stand-in for the Google Mobile Ads SDK's InitializationStatus: a plain marker of completion.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

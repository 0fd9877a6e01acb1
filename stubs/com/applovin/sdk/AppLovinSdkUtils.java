// Stand-in for the AppLovin SDK's AppLovinSdkUtils: a tablet is a screen at least 600 dp wide
// at its smallest.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}

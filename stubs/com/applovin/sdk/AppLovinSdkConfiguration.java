// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: a plain marker of an initialised SDK.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

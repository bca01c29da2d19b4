// Stand-in for Crashlytics' Crashlytics: the kit App hands to Fabric.with; no crash reports are sent.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}

// Stand-in for CleverTap's CleverTapPermissionsNotSatisfied (checked): the app lacks a permission CleverTap needs.
package com.clevertap.android.sdk.exceptions;

public class CleverTapPermissionsNotSatisfied extends Exception {
}

// Stand-in for CleverTap's CleverTapMetaDataNotFoundException (checked): the manifest lacks CleverTap's account meta-data.
package com.clevertap.android.sdk.exceptions;

public class CleverTapMetaDataNotFoundException extends Exception {
}

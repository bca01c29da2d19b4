// Stand-in for Fabric's Fabric: with() starts no kits, as there is no Fabric service to report to.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}

// Stand-in for FishBun's com.sangcomz.fishbun.define.Define (image picker library, not served): its result key and request code.
package com.sangcomz.fishbun.define;

public class Define {
    public static final String INTENT_PATH = "intent_path";
    public static final int ALBUM_REQUEST_CODE = 27;
}

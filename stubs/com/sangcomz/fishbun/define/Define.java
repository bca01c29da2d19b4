// Stand-in for FishBun's Define: the image picker's result key and request code.
package com.sangcomz.fishbun.define;

public class Define {
    public static final String INTENT_PATH = "intent_path";
    public static final int ALBUM_REQUEST_CODE = 27;
}

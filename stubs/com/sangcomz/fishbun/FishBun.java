// Stand-in for FishBun's FishBun: the image picker's with(Activity), its builder and startAlbum().
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.define.Define;

public class FishBun {
    private final Activity activity;
    private final Intent intent;

    private FishBun(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, AlbumActivity.class);
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    // The stand-in's picker is a plain list that returns the one tapped image, so the grid,
    // thumbnail, camera, count and button options below have nothing to set.
    public FishBun setAlbumThumnaliSize(int size) {
        return this;
    }

    public FishBun setActionBarColor(int actionBarColor, int statusBarColor) {
        intent.putExtra(AlbumActivity.EXTRA_BAR_COLOR, actionBarColor);
        intent.putExtra(AlbumActivity.EXTRA_STATUS_BAR_COLOR, statusBarColor);
        return this;
    }

    public FishBun setPickerCount(int count) {
        return this;
    }

    public FishBun setPickerSpanCount(int spanCount) {
        return this;
    }

    public FishBun setCamera(boolean camera) {
        return this;
    }

    public FishBun setActionBarTitle(String title) {
        intent.putExtra(AlbumActivity.EXTRA_TITLE, title);
        return this;
    }

    public FishBun setButtonInAlbumActivity(boolean button) {
        return this;
    }

    public FishBun setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public void startAlbum() {
        activity.startActivityForResult(intent, Define.ALBUM_REQUEST_CODE);
    }
}

// Stand-in for FishBun's AlbumActivity: lists the device's images and returns the tapped one's path.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sangcomz.fishbun.define.Define;
import com.sangcomz.fishbun.model.PickedImage;
import com.sangcomz.fishbun.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumActivity extends Activity {
    static final String EXTRA_TITLE = "fishbun_title";
    static final String EXTRA_BAR_COLOR = "fishbun_bar_color";
    static final String EXTRA_STATUS_BAR_COLOR = "fishbun_status_bar_color";

    private final List<PickedImage> images = new ArrayList<>();
    private PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TITLE))
            setTitle(intent.getStringExtra(EXTRA_TITLE));
        if (intent.hasExtra(EXTRA_BAR_COLOR) && getActionBar() != null)
            getActionBar().setBackgroundDrawable(new ColorDrawable(intent.getIntExtra(EXTRA_BAR_COLOR, 0)));
        if (intent.hasExtra(EXTRA_STATUS_BAR_COLOR))
            getWindow().setStatusBarColor(intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, 0));

        permissionHelper = new PermissionHelper(this);
        if (permissionHelper.checkPermission())
            showImages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 28)
            return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImages();
        } else {
            permissionHelper.showDeniedMessage();
            finish();
        }
    }

    /**
     * This stub scans only the public Pictures and DCIM folders into one flat list, unlike
     * FishBun, which queries the media store and shows images grouped by album.
     */
    private void showImages() {
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        List<String> names = new ArrayList<>();
        for (File file : files) {
            images.add(new PickedImage(images.size(), file.getAbsolutePath()));
            names.add(file.getParentFile().getName() + "/" + file.getName());
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        setContentView(list);
    }

    /**
     * This stub returns the one tapped path at once, unlike FishBun, which lets the user pick up
     * to the set count before returning.
     */
    private void pick(PickedImage image) {
        image.setSelected(true);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths));
        finish();
    }

    private static void collectImages(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.US);
            if (child.isDirectory())
                collectImages(child, out);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))
                out.add(child);
        }
    }
}

// Small working replacement of the PhotoPicker library (cc.dagger.photopicker), which no registry serves: only the members this app calls.
package cc.dagger.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen, built in code: a title bar (with a done button when several images may be
 * chosen) over a grid of the device's images, newest first, read from MediaStore. The first cell
 * takes a photo when the camera is asked for; the photo is stored through MediaStore and returned.
 * It finishes with RESULT_OK and the chosen paths in PhotoPicker.EXTRA_SELECT_RESULT.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_MAX = "max_pick_size";
    public static final String EXTRA_CAMERA = "show_camera";
    public static final String EXTRA_COLUMNS = "grid_columns";
    public static final String EXTRA_MIN_SIZE = "min_size";
    public static final String EXTRA_GIF = "show_gif";
    public static final String EXTRA_SELECTED = "selected_paths";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PERMISSION = 2;

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean multi;
    private boolean showCamera;
    private boolean showGif;
    private int maxPickSize;
    private int minSize;
    private int cellSize;
    private Uri cameraUri;
    private TextView doneView;
    private final PhotoAdapter adapter = new PhotoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multi = intent.getBooleanExtra(EXTRA_MULTI, false);
        maxPickSize = intent.getIntExtra(EXTRA_MAX, 1);
        showCamera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        minSize = intent.getIntExtra(EXTRA_MIN_SIZE, 0);
        showGif = intent.getBooleanExtra(EXTRA_GIF, true);
        int columns = Math.max(1, intent.getIntExtra(EXTRA_COLUMNS, 3));
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (multi && preselected != null) {
            selected.addAll(preselected);
        }

        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303030);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * density);
        bar.setPadding(padding, 0, padding, 0);
        TextView titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setText(PhotoPicker.title != null ? PhotoPicker.title : "选择图片");
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneView = new TextView(this);
        doneView.setTextColor(Color.WHITE);
        doneView.setTextSize(16);
        doneView.setOnClickListener(v -> finishWithResult());
        doneView.setVisibility(multi ? View.VISIBLE : View.GONE);
        bar.addView(doneView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(48 * density)));

        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        cellSize = getResources().getDisplayMetrics().widthPixels / columns;
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        updateDone();
        loadPhotos();
    }

    private void loadPhotos() {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
            return;
        }
        photos.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || cursor.getLong(1) < minSize || (!showGif && "image/gif".equals(cursor.getString(2)))) {
                    continue;
                }
                photos.add(path);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        }
    }

    private void onCellClick(int position) {
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = photos.get(position - (showCamera ? 1 : 0));
        if (!multi) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        if (!selected.remove(path)) {
            if (selected.size() >= maxPickSize) {
                Toast.makeText(this, "最多只能选择" + maxPickSize + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        if (multi && selected.size() >= maxPickSize) {
            Toast.makeText(this, "最多只能选择" + maxPickSize + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (cameraUri == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            try (Cursor cursor = getContentResolver().query(cameraUri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        if (path == null) {
            getContentResolver().delete(cameraUri, null, null);
        } else {
            if (!multi) {
                selected.clear();
            }
            selected.add(path);
            finishWithResult();
        }
        cameraUri = null;
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + maxPickSize + ")");
        doneView.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.EXTRA_SELECT_RESULT, new ArrayList<>(selected)));
        finish();
    }

    /** Cells: the camera (first, if asked for), then the images; in multi mode a badge numbers the chosen ones. */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (showCamera && position == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(0xFF505050);
                camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                return camera;
            }
            FrameLayout cell = convertView instanceof FrameLayout ? (FrameLayout) convertView : newCell();
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            String path = photos.get(position - (showCamera ? 1 : 0));
            if (PhotoPicker.imageLoader != null) {
                PhotoPicker.imageLoader.loadImage(image, path, cellSize);
            }
            int index = selected.indexOf(path);
            badge.setVisibility(multi ? View.VISIBLE : View.GONE);
            badge.setText(index >= 0 ? String.valueOf(index + 1) : "");
            badge.setBackgroundColor(index >= 0 ? 0xFF00A2FF : 0x66000000);
            return cell;
        }

        private FrameLayout newCell() {
            FrameLayout cell = new FrameLayout(PhotoPickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(PhotoPickerActivity.this);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
            int side = cellSize / 4;
            cell.addView(badge, new FrameLayout.LayoutParams(side, side, Gravity.TOP | Gravity.END));
            return cell;
        }
    }
}

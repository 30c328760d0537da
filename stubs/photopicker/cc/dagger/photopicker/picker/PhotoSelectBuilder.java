// Small working replacement of the PhotoPicker library (cc.dagger.photopicker), which no registry serves: only the members this app calls.
package cc.dagger.photopicker.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.PhotoPickerActivity;

/** Starts the picker screen for a result (request code PhotoPicker.REQUEST_CODE). */
public class PhotoSelectBuilder {
    private final Load load;
    private final boolean multi;
    private int maxPickSize = 9;
    private ArrayList<String> selectedPaths;

    PhotoSelectBuilder(Load load, boolean multi) {
        this.load = load;
        this.multi = multi;
    }

    public PhotoSelectBuilder maxPickSize(int maxPickSize) {
        this.maxPickSize = maxPickSize;
        return this;
    }

    /** Paths shown as already chosen; null for none. */
    public PhotoSelectBuilder selectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent(activity), PhotoPicker.REQUEST_CODE);
    }

    public void start(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getContext()), PhotoPicker.REQUEST_CODE);
    }

    private Intent intent(Context context) {
        return new Intent(context, PhotoPickerActivity.class)
                .putExtra(PhotoPickerActivity.EXTRA_MULTI, multi)
                .putExtra(PhotoPickerActivity.EXTRA_MAX, multi ? maxPickSize : 1)
                .putExtra(PhotoPickerActivity.EXTRA_CAMERA, load.showCamera)
                .putExtra(PhotoPickerActivity.EXTRA_COLUMNS, load.gridColumns)
                .putExtra(PhotoPickerActivity.EXTRA_MIN_SIZE, load.filter.minSize)
                .putExtra(PhotoPickerActivity.EXTRA_GIF, load.filter.showGif)
                .putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED, selectedPaths);
    }
}

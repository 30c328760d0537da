// Small working replacement of the PhotoPicker library (cc.dagger.photopicker), which no registry serves: only the members this app calls.
package cc.dagger.photopicker;

import cc.dagger.photopicker.picker.Load;

/**
 * Entry point: init once with a loader, then load() to describe and start a pick. The picker screen
 * (PhotoPickerActivity) returns RESULT_OK for request code REQUEST_CODE, with the chosen file paths
 * as an ArrayList<String> in the extra EXTRA_SELECT_RESULT.
 */
public final class PhotoPicker {
    public static final int REQUEST_CODE = 201;
    public static final String EXTRA_SELECT_RESULT = "select_result";

    static ImageLoader imageLoader;
    static CharSequence title;

    private PhotoPicker() {
    }

    /** title: the picker screen's title, null for the default one. */
    public static void init(ImageLoader loader, CharSequence title) {
        PhotoPicker.imageLoader = loader;
        PhotoPicker.title = title;
    }

    public static Load load() {
        return new Load();
    }
}

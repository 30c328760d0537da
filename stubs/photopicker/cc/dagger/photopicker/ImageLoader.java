// Small working replacement of the PhotoPicker library (cc.dagger.photopicker), which no registry serves: only the members this app calls.
package cc.dagger.photopicker;

import android.widget.ImageView;

/** Shows the picture at a local path in the picker's grid; the app gives one to PhotoPicker.init. */
public interface ImageLoader {
    /** size: the cell's side in px, for loading a thumbnail no larger than that. */
    void loadImage(ImageView imageView, String path, int size);
}

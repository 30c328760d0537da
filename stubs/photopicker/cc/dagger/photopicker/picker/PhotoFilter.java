// Small working replacement of the PhotoPicker library (cc.dagger.photopicker), which no registry serves: only the members this app calls.
package cc.dagger.photopicker.picker;

/** Which images the picker lists: at least minSize bytes, and GIFs only if showGif. */
public class PhotoFilter {
    int minSize;
    boolean showGif = true;

    public static PhotoFilter build() {
        return new PhotoFilter();
    }

    public PhotoFilter minSize(int minSize) {
        this.minSize = minSize;
        return this;
    }

    public PhotoFilter showGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }
}

// Small working replacement of the PhotoPicker library (cc.dagger.photopicker), which no registry serves: only the members this app calls.
package cc.dagger.photopicker.picker;

/** Options of the picker screen, then single() or multi() for the selection mode. */
public class Load {
    boolean showCamera;
    PhotoFilter filter = PhotoFilter.build();
    int gridColumns = 3;

    public Load showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public Load filter(PhotoFilter filter) {
        this.filter = filter;
        return this;
    }

    public Load gridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        return this;
    }

    /** One image: a tap returns it. */
    public PhotoSelectBuilder single() {
        return new PhotoSelectBuilder(this, false);
    }

    /** Several images, up to maxPickSize, returned with the done button. */
    public PhotoSelectBuilder multi() {
        return new PhotoSelectBuilder(this, true);
    }
}

/*
 * Callbacks for getting a picture: choosing camera or gallery, receiving the bitmap that each
 * source yields, receiving a cropped bitmap, and a failure signal.
 */
package com.eltavel.Data.Interfaces;

import android.graphics.Bitmap;

public interface IPicEvent {
    void onCamera();

    void onGallery();

    void getCameraBitmap(Bitmap bmp);

    void getGalleryBitmap(Bitmap bmp);

    void getCropBitmap(Bitmap bmp);

    void onOverFail();

    /**
     * Adapter with empty bodies, so a subclass overrides only the steps it needs and the rest do
     * nothing.
     */
    class ISimpleCropPicEvent implements IPicEvent{

        @Override
        public void onCamera() {

        }

        @Override
        public void onGallery() {

        }

        @Override
        public void getCameraBitmap(Bitmap bmp) {

        }

        @Override
        public void getGalleryBitmap(Bitmap bmp) {

        }

        @Override
        public void getCropBitmap(Bitmap bmp) {

        }

        @Override
        public void onOverFail() {

        }
    }
}

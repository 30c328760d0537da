/*
 * A generic listener callback and an image URL callback, with an adapter whose methods do nothing.
 */
package com.eltavel.Data.Interfaces;

import android.content.Intent;

public interface INormalEvent {
    void onListener();

    void getImageUrl(String url);

    class  ISimpleNormalEvent implements INormalEvent{

        @Override
        public void onListener() {

        }

        /**
         * This method is not part of the interface, so it can only be reached through an
         * ISimpleNormalEvent reference.
         */
        public void  getIntent(Intent data){

        }

        @Override
        public void getImageUrl(String path) {

        }
    }
}

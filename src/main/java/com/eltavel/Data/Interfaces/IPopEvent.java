/*
 * Callbacks that a popup reports back through: three onSubmit overloads that carry a raw List,
 * nothing, or an Intent, plus dismissal, a picture string, a reward id, and a send action with its
 * EditText and a content id.
 */
package com.eltavel.Data.Interfaces;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

public interface IPopEvent {
    void onSubmit(List list);

    void onDismissed();

    void onPic(String pic);

    void onReward(int id);

    void onSubmit();

    void onSend(EditText et, String content_id);

    void onSubmit(Intent intent);

    /**
     * Every method is empty, and an override takes effect only for the overload whose exact
     * parameter type it matches.
     */
    class ISimplePopEvent implements IPopEvent {

        @Override
        public void onSubmit(List list) {

        }

        @Override
        public void onDismissed() {

        }

        @Override
        public void onPic(String pic) {

        }

        @Override
        public void onReward(int id) {

        }

        @Override
        public void onSubmit() {

        }

        @Override
        public void onSend(EditText et, String content_id) {

        }

        @Override
        public void onSubmit(Intent data) {

        }
    }
}

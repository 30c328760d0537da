/*
 * Small working replacement of ARouter's Postcard (com.alibaba:arouter-api): the route path and the
 * extras that the `with…` calls collect; navigation() opens the activity that the path names.
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private Bundle options;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** The object travels as the SerializationService's string; the receiver parses it back. */
    public Postcard withObject(String key, Object value) {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        extras.putString(key, service.object2Json(value));
        return this;
    }

    /** Start options of the activity, such as a shared-element transition. */
    public Postcard withOptionsCompat(ActivityOptionsCompat compat) {
        options = compat == null ? null : compat.toBundle();
        return this;
    }

    public Bundle getOptionsBundle() {
        return options;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}

/*
 * Small working replacement of ARouter (com.alibaba:arouter-api 1.5.2), which is served but cannot
 * route here: the real one finds its route tables by scanning the APK's dex files (a JVM has none),
 * the tables come from @Route annotations that this tree does not have, and getInstance() throws
 * until init(Application), which the app never calls. Only the members this app calls.
 *
 * A path's last segment names the activity it opens: "/activity/CarShowActivity" opens the
 * activity of that simple name declared in the app's manifest. inject(target) runs the target's
 * "<class>$$ARouter$$Autowired" syringe. navigation(SerializationService.class) gives a Gson-based
 * service: the app's own one, which the real library would find through its tables, is not in the
 * tree.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();

    private final Map<String, String> routes = new HashMap<>();
    private SerializationService serializationService;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Fills the target's @Autowired fields from its intent through its generated syringe. */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        try {
            ((ISyringe) Class.forName(name).newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // A class without @Autowired fields has no syringe.
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Autowired inject failed: " + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        if (service == SerializationService.class) {
            if (serializationService == null) {
                serializationService = new GsonSerializationService();
            }
            return (T) serializationService;
        }
        Log.w(TAG, "No provider for " + service.getName());
        return null;
    }

    /** Starts the path's activity with the postcard's extras and options; null when no activity matches. */
    public Object navigation(Context context, Postcard postcard) {
        Context from = context != null ? context : applicationContext();
        String activity = findActivity(from, postcard.getPath());
        if (activity == null) {
            Log.w(TAG, "There is no route matched: " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent().setClassName(from, activity).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent, postcard.getOptionsBundle());
        return null;
    }

    private synchronized String findActivity(Context context, String path) {
        if (routes.isEmpty()) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo info : activities) {
                        routes.put(info.name.substring(info.name.lastIndexOf('.') + 1), info.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Cannot read the app's activities", e);
            }
        }
        return path == null ? null : routes.get(path.substring(path.lastIndexOf('/') + 1));
    }

    /** The running application, which the real library would have been given by init(). */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    private static final class GsonSerializationService implements SerializationService {
        private final Gson gson = new Gson();

        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }
    }
}

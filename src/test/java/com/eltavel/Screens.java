package com.eltavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Drives the app as a user would: opens activities as the app starts them and hands a screen's
 * result to the one that started it for a result, applies steps (click:<view>, type:<view>=<text>,
 * scroll:<list>=<row>, tap:<view>=<times>, press:<view> (long), swipe:<view>=<dx>,<dy> (dp),
 * pick:<file>[,<file>] (answers another app's screen, as the gallery), page:<event>[=<json>] (the web
 * page's script calls the app), back, wait:<ms>; a view is
 * named by its id, tag, text or content description, or by its @number in the printed tree), and
 * prints the toasts raised, the resumed activity and the views on the top screen after each step,
 * with a PNG of the screen under target/start/ (print=false leaves all out).
 */
public class Screens {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final boolean print;
    /** The activity classes opened so far, in order. */
    public final List<Class<?>> opened = new ArrayList<>();
    private int shot;
    /** Set when the app calls System.exit (StartApp turns that call into an exception). */
    public static volatile boolean ended;
    /** The intent that started each open activity for a result. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** Another app's screen (gallery, camera) started for a result, and the activity waiting for it. */
    private Intent outside;
    private Activity asker;

    public Screens(boolean print) {
        this.print = print;
    }

    /** Applies one step, lets the main looper run and follows the activities that start or end. */
    public void step(String s) throws Exception {
        int shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        try {
            act(s);
        } catch (RuntimeException e) {
            if (!ended) throw e;
        }
        if (ended) stack.clear(); // the app called System.exit: its process has ended
        if (!print) return;
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast t : toasts.subList(shown > toasts.size() ? 0 : shown, toasts.size())) {
            Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (text == null && t.getView() != null) {
                List<View> views = new ArrayList<>();
                shown(t.getView(), views);
                StringBuilder texts = new StringBuilder();
                for (View v : views) if (v instanceof TextView) texts.append(((TextView) v).getText()).append(' ');
                text = texts.toString().trim();
            }
            System.out.println("== toast: " + text);
        }
        print(s);
    }

    /** The step's action on the top screen, then the app's run for the step's time. */
    private void act(String s) throws InterruptedException {
        Activity a = top();
        if (s.startsWith("click:")) {
            View v = find(a, s.substring(6));
            // A tap on a text goes to what takes taps around it: a view that takes clicks or a list row.
            while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AbsListView)) v = (View) v.getParent();
            if (!v.isClickable() && v.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) v.getParent();
                int row = list.getPositionForView(v);
                if (list.getAdapter().isEnabled(row)) list.performItemClick(v, row, list.getItemIdAtPosition(row));
            } else {
                v.performClick();
            }
        } else if (s.startsWith("type:")) {
            String[] p = s.substring(5).split("=", 2);
            ((EditText) find(a, p[0])).setText(p[1]);
        } else if (s.startsWith("scroll:")) {
            String[] p = s.substring(7).split("=", 2);
            ((AbsListView) find(a, p[0])).setSelection(Integer.parseInt(p[1]));
        } else if (s.startsWith("tap:")) {
            String[] p = (s.substring(4) + "=1").split("=");
            View v = find(a, p[0]);
            for (int i = 0; i < Integer.parseInt(p[1]); i++) touch(v, 0, 0, 0);
        } else if (s.startsWith("press:")) {
            touch(find(a, s.substring(6)), 0, 0, 1000);
        } else if (s.startsWith("swipe:")) {
            String[] p = s.substring(6).split("=", 2);
            String[] d = p[1].split(",");
            touch(find(a, p[0]), Float.parseFloat(d[0]), Float.parseFloat(d[1]), 0);
        } else if (s.startsWith("page:")) {
            // A tap on a control of the screen's web page: what the page's script then sends
            // through the bridge (frame.js call(event, data)), since the host's web view runs no script.
            String[] p = s.contains("=") ? s.substring(5).split("=", 2) : new String[]{s.substring(5), "{}"};
            String msg = "[{\"handlerName\":\"onJSCall\",\"data\":{\"event\":\"" + p[0] + "\",\"data\":" + p[1] + "}}]";
            View web = find(a, "webview");
            ReflectionHelpers.callInstanceMethod(web, "handleReturnData",
                    ReflectionHelpers.ClassParameter.from(String.class, "yy://return/_fetchQueue/" + URLEncoder.encode(msg, StandardCharsets.UTF_8)));
        } else if (s.startsWith("pick:") && outside != null) {
            String[] files = s.substring(5).split(",");
            Intent data = new Intent().setData(Uri.fromFile(new File(files[0]).getAbsoluteFile()));
            if (files.length > 1) {
                ClipData clip = ClipData.newRawUri("", data.getData());
                for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i]).getAbsoluteFile())));
                data.setClipData(clip);
            }
            answer(Activity.RESULT_OK, data);
        } else if (s.equals("back") && outside != null) {
            answer(Activity.RESULT_CANCELED, null);
        } else if (s.equals("back")) {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        long ms = s.startsWith("wait:") ? Long.parseLong(s.substring(5)) : 500;
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50); // replies from the server and timers run on other threads, in real time
            follow();
        }
    }

    /** A finger on the view's centre that moves by dx,dy dp and is held for hold ms before it lifts. */
    static void touch(View v, float dx, float dy, long hold) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f, d = v.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * d * i / 10, y + dy * d * i / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx * d, y + dy * d, 0));
    }

    /** Another app's screen ends: its result goes to the activity that started it. */
    void answer(int resultCode, Intent data) {
        shadowOf(asker).receiveResult(outside, resultCode, data);
        outside = null;
    }

    void follow() {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start, in the other list
            if (next.intent.getComponent() == null) {
                if (next.requestCode < 0 || stack.isEmpty()) continue;
                outside = next.intent;
                asker = top();
                if (print) System.out.println("-> another app's screen for a result: " + next.intent + " (answer it with pick:<file> or back)");
                continue;
            }
            try {
                open(next.intent);
                if (next.requestCode >= 0) requests.put(top(), next.intent);
            } catch (ClassNotFoundException e) {
                System.out.println("start: no activity for " + next.intent);
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop().pause();
            if (!stack.isEmpty()) {
                stack.peek().restart();
                Intent request = requests.remove(done.get());
                ShadowActivity result = shadowOf(done.get());
                if (request != null) shadowOf(top()).receiveResult(request, result.getResultCode(), result.getResultIntent());
                stack.peek().resume();
            }
            done.stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    public void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        if (print) System.out.println("-> " + c.getName() + " " + intent.getExtras());
        opened.add(c);
        stack.push(Robolectric.buildActivity(c, intent).setup());
    }

    /** Waits (up to 30 s of the app's clock) until an activity of this class has been opened. */
    public void waitForOpened(Class<?> c) throws Exception {
        for (int i = 0; i < 60 && !opened.contains(c); i++) step("wait:500");
        if (!opened.contains(c)) throw new AssertionError(c.getName() + " was not opened; opened: " + opened);
    }

    /** The open activity of this class, the latest one. */
    public Activity activity(Class<?> c) {
        for (ActivityController<? extends Activity> a : stack) if (a.get().getClass() == c) return a.get();
        throw new AssertionError(c.getName() + " is not open");
    }

    /** The resumed activity, or null once the app has ended. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The view at this @number of the printed tree, else the shown view with this id name, else the
     * one whose tag, text or content description is the given string; on the windows of this
     * activity's screen, the top one first.
     */
    public View find(Activity a, String idName) {
        List<View> roots = windows(a);
        if (idName.startsWith("@")) {
            List<View> views = new ArrayList<>();
            for (View r : roots) shown(r, views);
            return views.get(Integer.parseInt(idName.substring(1)));
        }
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v == null) v = byTagOrText(roots.get(i), idName);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
    }

    /** The view and the views in it that are not hidden, in the order of the printed tree. */
    static void shown(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
    }

    static View byTagOrText(View v, String s) {
        if (!v.isShown()) return null;
        if (s.equals(String.valueOf(v.getTag())) || v instanceof TextView && s.contentEquals(((TextView) v).getText())
                || s.equals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byTagOrText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The windows of this activity's screen: its own and the dialogs and pop-ups over it. */
    static List<View> windows(Activity a) {
        List<View> roots = roots();
        return roots.subList(Math.max(roots.indexOf(a.getWindow().getDecorView()), 0), roots.size());
    }

    /** The windows on screen, bottom first: the activities' and those of dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field views = g.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(global)) if (v.isShown()) out.add(v);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void print(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== after " + step + ": the app has ended");
            return;
        }
        Activity a = top();
        System.out.println("== after " + step + ": " + a.getClass().getName());
        View root = a.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        List<View> numbered = new ArrayList<>();
        for (View v : windows(a)) {
            if (v != root) {
                System.out.println("  window over it:");
                canvas.drawColor(0x66000000);
            }
            dump(v, 1, numbered);
            canvas.save();
            if (v != root) canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File f = new File(dir, "screen-" + (shot++) + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + f.getPath());
    }

    static String shorten(String text) {
        String t = text.replace('\n', ' ');
        return t.length() > 60 ? t.substring(0, 60) + "…" : t;
    }

    void dump(View v, int depth, List<View> numbered) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            TextView t = (TextView) v; // as the screen shows it: a password field's dots
            CharSequence shown = t.getTransformationMethod() == null ? t.getText() : t.getTransformationMethod().getTransformation(t.getText(), t);
            line.append(" \"").append(shorten(shown.toString())).append('"');
        }
        if (v.getContentDescription() != null) line.append(" (").append(v.getContentDescription()).append(')');
        numbered.add(v);
        System.out.println(line.append(" @").append(numbered.size() - 1));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, numbered);
        }
    }
}

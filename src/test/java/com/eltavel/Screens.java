package com.eltavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Drives the app as a user would: opens activities as the app starts them, applies steps
 * (click:<id>, type:<id>=<text>, scroll:<list id>=<row>, back, wait:<ms>; a view without an id is
 * clicked by its tag or text), and prints the resumed activity and the views on screen after each
 * step, with a PNG of the screen under target/start/ (print=false leaves both out).
 */
public class Screens {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final boolean print;
    /** The activity classes opened so far, in order. */
    public final List<Class<?>> opened = new ArrayList<>();
    private int shot;

    public Screens(boolean print) {
        this.print = print;
    }

    /** Applies one step, lets the main looper run and follows the activities that start or end. */
    public void step(String s) throws Exception {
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
        if (print) print(s);
    }

    void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue;
            try {
                open(next);
            } catch (ClassNotFoundException e) {
                System.out.println("start: no activity for " + next);
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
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

    /** The shown view with this id name, else the one whose tag or text is the given string. */
    public View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v == null) v = byTagOrText(roots.get(i), idName);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
    }

    static View byTagOrText(View v, String s) {
        if (!v.isShown()) return null;
        if (s.equals(String.valueOf(v.getTag())) || v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byTagOrText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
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
        List<View> roots = roots();
        roots = roots.subList(Math.max(roots.indexOf(root), 0), roots.size());
        for (View v : roots) {
            if (v != root) {
                System.out.println("  window over it:");
                canvas.drawColor(0x66000000);
            }
            dump(v, 1);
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

    void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(shorten(((TextView) v).getText().toString())).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}

/*
 * Stand-in for the phone a user holds (not the app's code): it shows what the app's windows show,
 * as text and as a PNG, and takes typed commands in place of touches and keys. The host that runs
 * the app (Robolectric, see the README's start command) hands in its clock and activity stack.
 */
package com.by.zyzq.device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Device {

    /** What the host does for the device: run the app's queued work and let time pass. */
    public interface Host {
        /** Runs what is due, starts the activities the app started, drops the finished ones. */
        void settle();

        /** Lets the given time pass on the app's clock, running what falls due. */
        void advance(long millis);

        /** The text of the latest toast shown since the last call, or null. */
        String toast();
    }

    private final Host host;
    private final PrintStream out;
    private final File pngDir;
    private int shots;

    public Device(Host host, PrintStream out, File pngDir) {
        this.host = host;
        this.out = out;
        this.pngDir = pngDir;
    }

    /** Reads commands until "quit" or the end of input; shows the screen after each. */
    public void run(BufferedReader in) throws IOException {
        out.println("[device] commands: tap <id|text> | type <id> <text> | swipe left|right | back | screen | wait <seconds> | quit");
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (RuntimeException e) {
                out.println("[device] " + line + ": " + e);
                if (!(e instanceof IllegalArgumentException)) e.printStackTrace(out);
            }
            screen();
        }
    }

    /** One typed command (tap, type, swipe, back, wait, screen); tests call it too. */
    public void command(String line) {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                View target = find(line.substring(4).trim(), false);
                while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                if (target == null) throw new IllegalArgumentException("nothing to tap");
                target.performClick();
                break;
            case "type":
                View field = find(words[1], true);
                if (!(field instanceof EditText)) throw new IllegalArgumentException("no text field " + words[1]);
                field.requestFocus();
                ((EditText) field).setText(words.length > 2 ? words[2] : "");
                break;
            case "swipe":
                swipe(roots().get(roots().size() - 1), "left".equals(words[1]));
                break;
            case "back":
                View top = roots().get(roots().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                host.advance((long) (Double.parseDouble(words[1]) * 1000));
                return;
            case "screen":
                host.settle();
                return;
            default:
                throw new IllegalArgumentException("unknown command");
        }
        host.advance(1000); // an action takes the user a moment: pages scroll into place meanwhile
    }

    /** Prints the visible texts of every window, top last, and writes them as one PNG. */
    public void screen() {
        host.settle();
        String toast = host.toast();
        if (toast != null) out.println("[screen] toast \"" + toast + "\"");
        List<View> roots = roots();
        if (roots.isEmpty()) {
            out.println("[screen] no window: the app has closed");
            return;
        }
        View base = roots.get(0);
        Bitmap bitmap = null;
        if (base.getWidth() > 0 && base.getHeight() > 0) {
            // drawn first: drawing also moves scrolling views (a pager) to where the time puts them
            bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                if (root != base) canvas.drawColor(Color.argb(96, 0, 0, 0));
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
        }
        for (View root : roots) {
            Object owner = owner(root);
            out.println("[screen] window " + (owner instanceof Activity ? owner.getClass().getSimpleName() : root.getClass().getSimpleName()));
            print(root, "  ");
        }
        if (bitmap == null) return;
        File png = new File(pngDir, String.format("screen-%03d.png", shots++));
        pngDir.mkdirs();
        try (OutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            out.println("[screen] " + png.getAbsolutePath());
        } catch (IOException e) {
            out.println("[screen] no PNG: " + e);
        }
    }

    /** A finger drawn across the middle of the window: to the left shows the next page of a pager. */
    private static void swipe(View root, boolean left) {
        float y = root.getHeight() / 2f;
        float from = root.getWidth() * (left ? 0.8f : 0.2f);
        float to = root.getWidth() * (left ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The activity of an activity's window; other windows (dialogs, pop-ups) are named by their view. */
    private static Object owner(View root) {
        try {
            Field window = root.getClass().getDeclaredField("mWindow");
            window.setAccessible(true);
            return ((Window) window.get(root)).getContext();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return root.getContext();
        }
    }

    /** Shown and at least partly on the screen (not, say, the next page of a pager). */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect());
    }

    private void print(View v, String indent) {
        if (!onScreen(v)) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
        if (v instanceof TextView) {
            CharSequence text = v instanceof EditText ? ((EditText) v).getText() + "|" + ((EditText) v).getHint() : ((TextView) v).getText();
            if (text.length() > 0 || v.getId() != View.NO_ID) out.println(indent + v.getClass().getSimpleName() + id + " \"" + text + "\"");
        } else if (v.getId() != View.NO_ID && v.isClickable()) {
            out.println(indent + v.getClass().getSimpleName() + id);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + " ");
        }
    }

    /** A view of the topmost window that has it: by id name, else by its whole text, else by part of it. */
    private View find(String what, boolean byIdOnly) {
        List<View> roots = roots();
        for (int pass = 0; pass < (byIdOnly ? 1 : 3); pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), what, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View v, String what, int pass) {
        if (!onScreen(v)) return null;
        if (pass == 0 && v.getId() != View.NO_ID && what.equals(idName(v))) return v;
        if (pass > 0 && v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            if (pass == 1 ? text.equals(what) : text.contains(what)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), what, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }

    /** The windows on the screen, bottom first: activities, dialogs and pop-ups alike. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) shown.add(v);
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

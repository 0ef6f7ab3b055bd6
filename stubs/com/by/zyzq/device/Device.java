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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
        out.println("[device] commands: tap <id|text> | type <id> <text> | back | screen | wait <seconds> | quit");
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (RuntimeException e) {
                out.println("[device] " + line + ": " + e);
            }
            screen();
        }
    }

    void command(String line) {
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
            case "back":
                View top = roots().get(roots().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                host.advance((long) (Double.parseDouble(words[1]) * 1000));
                break;
            case "screen":
                break;
            default:
                throw new IllegalArgumentException("unknown command");
        }
        host.settle();
    }

    /** Prints the visible texts of every window, top last, and writes them as one PNG. */
    public void screen() {
        host.settle();
        List<View> roots = roots();
        if (roots.isEmpty()) {
            out.println("[screen] no window: the app has closed");
            return;
        }
        for (View root : roots) {
            Object owner = root.getContext();
            out.println("[screen] window " + (owner instanceof Activity ? owner.getClass().getSimpleName() : root.getClass().getSimpleName()));
            print(root, "  ");
        }
        View base = roots.get(0);
        if (base.getWidth() == 0 || base.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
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
        File png = new File(pngDir, String.format("screen-%03d.png", shots++));
        pngDir.mkdirs();
        try (OutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            out.println("[screen] " + png.getAbsolutePath());
        } catch (IOException e) {
            out.println("[screen] no PNG: " + e);
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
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
        if (v.getVisibility() != View.VISIBLE) return null;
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

package com.cydanix.mishrajitechnical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.mishrajitechnical.activity.SplashActivity;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInBackend;

/**
 * Runs the app as a user does, under Robolectric: the stand-in backend, SplashActivity from the
 * launcher, every activity it starts followed, permission requests answered "Allow", and taps.
 * A screen another one covers is paused and stopped, and restarted when it is on top again.
 */
public class AppDriver {

    private static StandInBackend backend;

    public final List<Activity> screens = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();

    /**
     * As a device and Android do: the device has an ANDROID_ID, and when the app's process starts
     * the manifest's content providers are created.
     */
    public AppDriver() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        if (android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        }
        // a new process: FileProvider's path cache is a static, which Robolectric keeps between tests
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
        }
    }

    /** The stand-in backend on 127.0.0.1:80/443, back at its seed data. */
    public static StandInBackend backend() throws Exception {
        if (backend == null) {
            backend = StandInBackend.start(Path.of("stubs/backend/seed.json"), Path.of("stubs/backend/files"),
                    Path.of("target/standin.jks"), "standin".toCharArray());
        } else {
            backend.reset();
        }
        return backend;
    }

    /** Starts the launcher activity and runs it until the user would have to tap. */
    public AppDriver launch() throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Starts the app as Android does when the user opens a link: at the activity whose intent filter takes it. */
    public AppDriver launch(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (target == null) {
            throw new IllegalArgumentException("no activity of the app opens " + link);
        }
        return start(view.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    public AppDriver start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        open(type, intent);
        return settle();
    }

    private void open(Class<? extends Activity> type, Intent intent) {
        Activity below = screens.isEmpty() || current().isFinishing() || stopped.contains(current()) ? null : current();
        if (below != null) {
            controllers.get(below).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller.get());
        controllers.put(controller.get(), controller);
        if (below != null) {
            controllers.get(below).stop();
            stopped.add(below);
        }
    }

    /** The top screen: the last started one that has not finished. */
    public Activity current() {
        for (int i = screens.size() - 1; i > 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return screens.get(0);
    }

    /** Lets the looper, the network and the started activities run until nothing moves for a while. */
    public AppDriver settle() throws Exception {
        long served = backend.served(), quietSince = System.currentTimeMillis();
        int quietTicks = 0;
        // Quiet means 0.7 s of real time (the network) and 3 s of the app's clock (its delays).
        while (System.currentTimeMillis() - quietSince < 700 || quietTicks < 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
            quietTicks++;
            boolean moved = follow();
            if (stopped.remove(current())) {
                controllers.get(current()).restart().resume();
                moved = true;
            }
            if (moved || backend.served() != served) {
                served = backend.served();
                quietSince = System.currentTimeMillis();
                quietTicks = 0;
            }
        }
        return this;
    }

    private boolean follow() throws Exception {
        ShadowActivity shadow = shadowOf(current());
        Intent next = shadow.getNextStartedActivity();
        if (next == null) {
            return false;
        }
        if (next.getComponent() == null) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(current().getApplication()).grantPermissions(request.requestedPermissions);
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            } else {
                System.out.println("[leaves the app] " + next);
            }
            return true;
        }
        if (!next.getComponent().getPackageName().equals(current().getPackageName())) {
            System.out.println("[leaves the app] " + next);
            return true;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        open(type, next);
        return true;
    }

    /** The view with that id name in the shown dialog, else in the current screen. */
    public View view(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : current().findViewById(id);
    }

    /** The view with that id name in the row of that list whose title view shows the title. */
    public View inRow(String listId, String titleId, String title, String idName) {
        ViewGroup list = (ViewGroup) view(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(id(titleId))).getText())) {
                return row.findViewById(id(idName));
            }
        }
        throw new AssertionError("no row " + title + ": " + texts());
    }

    private int id(String idName) {
        return current().getResources().getIdentifier(idName, "id", current().getPackageName());
    }

    public AppDriver click(String idName) throws Exception {
        View v = view(idName);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getSimpleName());
        }
        v.performClick();
        return settle();
    }

    public AppDriver type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return this;
    }

    /** Taps the first shown view whose text is that label (a list row, a dialog button). */
    public AppDriver tapText(String label) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null, label);
        if (found == null) {
            found = find(current().getWindow().getDecorView(), label);
        }
        if (found == null) {
            throw new IllegalArgumentException("no text \"" + label + "\" on " + current().getClass().getSimpleName());
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        return settle();
    }

    private static View find(View v, String label) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts that the current screen (and a dialog over it) shows. */
    public String texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return String.join(" | ", out);
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText ? ((EditText) v).getHint() : ((TextView) v).getText();
            String s = v instanceof EditText && ((EditText) v).length() > 0 ? ((EditText) v).getText().toString() : String.valueOf(t == null ? "" : t);
            if (!s.trim().isEmpty()) {
                out.add(s.trim().replaceAll("\\s+", " "));
            }
        }
        if (v instanceof com.facebook.drawee.view.DraweeView && ((com.facebook.drawee.view.DraweeView<?>) v).getController() != null) {
            java.util.regex.Matcher uri = java.util.regex.Pattern.compile("uri=([^,]+)").matcher(String.valueOf(((com.facebook.drawee.view.DraweeView<?>) v).getController()));
            out.add("[image " + (uri.find() ? uri.group(1) : "") + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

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
 * A screen another one covers is paused and stopped, and restarted when it is on top again; a screen
 * started for a result hands it back when it finishes. A finished screen is paused, stopped and
 * destroyed, and finishAffinity() finishes the screens below it too. Services the app starts are created and get
 * each intent. Toasts, snackbars and notifications shown are kept in {@link #said}.
 */
public class AppDriver {

    private static StandInBackend backend;

    public final List<Activity> screens = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** The screen that started each screen for a result, and its request code. */
    private final Map<Activity, Map.Entry<Activity, Integer>> resultTo = new HashMap<>();
    private final Map<String, android.app.Service> services = new HashMap<>();
    /** What the app told the user since it was last read: toasts, snackbars, notifications. */
    public final List<String> said = new ArrayList<>();
    private final Set<Object> seen = new HashSet<>();
    private int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();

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
        return begin(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** The first start in a JVM (TLS, JIT) on a busy machine can outlast one settle. */
    private AppDriver begin(Intent intent) throws Exception {
        start(intent);
        for (int i = 0; i < 10 && current() instanceof SplashActivity; i++) {
            settle();
        }
        return this;
    }

    /** Starts the app as Android does when the user opens a link: at the activity whose intent filter takes it. */
    public AppDriver launch(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (target == null) {
            throw new IllegalArgumentException("no activity of the app opens " + link);
        }
        return begin(view.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    public AppDriver start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        open(type, intent, null, -1);
        return settle();
    }

    /** A screen started for a result (requestCode 0 or more) knows its caller, and hands the result back when it finishes. */
    private void open(Class<? extends Activity> type, Intent intent, Activity caller, int requestCode) {
        Activity below = screens.isEmpty() || current().isFinishing() || stopped.contains(current()) ? null : current();
        if (below != null) {
            controllers.get(below).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (requestCode >= 0) {
            shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
            shadowOf(controller.get()).setCallingPackage(caller.getPackageName());
            resultTo.put(controller.get(), Map.entry(caller, requestCode));
        }
        controller.setup();
        screens.add(controller.get());
        controllers.put(controller.get(), controller);
        if (below != null) {
            controllers.get(below).stop();
            stopped.add(below);
        }
    }

    /** Activity's shadow, which also knows whether finishAffinity() finished the screen (robolectric.properties). */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        boolean affinityFinished;

        @org.robolectric.annotation.Implementation
        @Override
        protected void finishAffinity() {
            affinityFinished = true;
            super.finishAffinity();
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
        // Quiet means 0.7 s of real time (the network) and 3 s of the app's clock (its delays); a
        // step that never gets quiet (media playing) ends after 60 s of the app's clock.
        for (int ticks = 0; (System.currentTimeMillis() - quietSince < 700 || quietTicks < 30) && ticks < 600; ticks++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
            quietTicks++;
            boolean moved = follow() | runServices();
            listen(current().getWindow().getDecorView());
            List<Activity> ended = new ArrayList<>();
            for (int i = screens.size() - 1; i > 0; i--) {   // finishAffinity(): the screens below finish too
                if (((TaskShadow) org.robolectric.shadow.api.Shadow.extract(screens.get(i))).affinityFinished) {
                    screens.subList(0, i).forEach(Activity::finish);
                }
            }
            for (Activity screen : screens) {
                if (screen.isFinishing() && controllers.containsKey(screen)) {
                    if (!stopped.contains(screen)) {
                        controllers.get(screen).pause();
                    }
                    ended.add(screen);
                }
            }
            if (stopped.remove(current())) {
                controllers.get(current()).restart();
                for (Map.Entry<Activity, Map.Entry<Activity, Integer>> r : new ArrayList<>(resultTo.entrySet())) {
                    if (r.getValue().getKey() == current() && r.getKey().isFinishing()) {
                        resultTo.remove(r.getKey());
                        shadowOf(current()).callOnActivityResult(r.getValue().getValue(), shadowOf(r.getKey()).getResultCode(), shadowOf(r.getKey()).getResultIntent());
                    }
                }
                controllers.get(current()).resume();
                moved = true;
            }
            for (Activity screen : ended) {
                if (!stopped.remove(screen)) {
                    controllers.get(screen).stop();
                }
                controllers.remove(screen).destroy();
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
        int requestCode = shadow.getNextStartedActivityForResult().requestCode;
        if (next.getComponent() == null) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(current().getApplication()).grantPermissions(request.requestedPermissions);
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            } else {
                System.out.println("[leaves the app] " + next + shared(next));
            }
            return true;
        }
        if (!next.getComponent().getPackageName().equals(current().getPackageName())) {
            System.out.println("[leaves the app] " + next + shared(next));
            return true;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        open(type, next, current(), requestCode);
        return true;
    }

    /** The text an intent shares (through a chooser too), as the app that gets it reads it. */
    private static String shared(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        CharSequence text = (inner != null ? inner : intent).getCharSequenceExtra(Intent.EXTRA_TEXT);
        return text == null ? "" : " text: " + text;
    }

    /**
     * As Android does: a started service of the app is created once and gets each intent; a stopped
     * one is destroyed. One that no installed app declares is not started.
     */
    private boolean runServices() throws Exception {
        org.robolectric.shadows.ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        boolean moved = false;
        for (Intent i; (i = system.getNextStartedService()) != null; moved = true) {
            android.content.pm.ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(i, 0);
            if (declared == null) {
                System.out.println("[no such service] " + i);
                continue;
            }
            String name = declared.serviceInfo.name;
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), i).create().get());
            }
            services.get(name).onStartCommand(i, 0, services.size());
        }
        for (Intent i; (i = system.getNextStoppedService()) != null; moved = true) {
            android.app.Service s = i.getComponent() == null ? null : services.remove(i.getComponent().getClassName());
            if (s != null) {
                s.onDestroy();
            }
        }
        return moved;
    }

    /** Keeps each toast, snackbar and notification that is shown, as a line of {@link #said}. */
    private void listen(View decor) {
        for (; toasts < org.robolectric.shadows.ShadowToast.shownToastCount(); toasts++) {
            said.add("[toast] " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        View bar = decor.findViewById(com.google.android.material.R.id.snackbar_text);
        if (bar != null && bar.isShown() && seen.add(bar)) {
            said.add("[snackbar] " + ((TextView) bar).getText());
        }
        android.content.Context app = RuntimeEnvironment.getApplication();
        for (android.app.Notification n : shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (seen.add(n)) {
                List<String> shown = new ArrayList<>();
                if (n.contentView != null) {
                    collect(n.contentView.apply(app, null), shown);
                } else {
                    shown.add(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
                said.add("[notification] " + String.join(" | ", shown));
            }
        }
    }

    /** Opens the screen's navigation drawer as its toggle does, without the slide that only drawn frames move. */
    public AppDriver openDrawer() throws Exception {
        ((androidx.drawerlayout.widget.DrawerLayout) view("drawerLayout")).openDrawer(androidx.core.view.GravityCompat.START, false);
        return settle();
    }

    /** Back (to a shown dialog first), and a second Back at once when twice, as a user's two quick presses. */
    public AppDriver back(boolean twice) throws Exception {
        for (int i = twice ? 2 : 1; i > 0; i--) {
            Dialog dialog = dialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                current().onBackPressed();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settle();
    }

    /** The last dialog shown, while it shows over the current screen (the screen it was made on). */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && onCurrent(dialog.getContext()) ? dialog : null;
    }

    /** Whether a dialog or popup made with that context shows over the current screen. */
    private boolean onCurrent(android.content.Context owner) {
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == current() || !(owner instanceof Activity);
    }

    /** The popup (a spinner's or menu's list, a field's error) shown last, while it shows over the current screen. */
    private android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && onCurrent(popup.getContentView().getContext()) ? popup : null;
    }

    /** The view with that id name in the shown dialog, else in the current screen. */
    public View view(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        Dialog dialog = dialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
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

    /** Taps the first shown view whose text is that label (a list row, a dialog button), scrolling down to it as a user does. */
    public AppDriver tapText(String label) throws Exception {
        Dialog dialog = dialog();
        View found = find(dialog != null ? dialog.getWindow().getDecorView() : null, label);
        if (found == null && popup() != null) {
            found = find(popup().getContentView(), label);
        }
        for (int page = 0; found == null && page < 30; page++) {
            found = find(current().getWindow().getDecorView(), label);
            if (found == null && !scroll(current().getWindow().getDecorView())) {
                break;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no text \"" + label + "\" on " + current().getClass().getSimpleName());
        }
        for (View row = found; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AbsListView) {   // a row of a list: the list takes the tap
                android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
                list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
                return settle();
            }
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        return settle();
    }

    /** Scrolls the topmost shown list or scroll view that can go further down by half its height. */
    private static boolean scroll(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                if (scroll(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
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
        Dialog dialog = dialog();
        if (dialog != null) {
            out.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), out);
        }
        if (popup() != null) {
            out.add("| list:");
            collect(popup().getContentView(), out);
        }
        return String.join(" | ", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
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

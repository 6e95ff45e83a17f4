/*
 * Prints a walk through the app: one Robolectric test launches it against the test backend,
 * optionally offline or on a link, then replays the taps given in the taps system property and
 * prints what each step shows. Each tap has the form kind:argument and maps onto one AppDriver
 * call, and print then flushes the driver's collected messages and the screens passed through
 * since the last print.
 */
package com.cydanix.mishrajitechnical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the app from its launcher activity against the stand-in backend, printing
 * each screen it reaches. -Dtaps="click:idName;type:idName=text;text:Label;back" walks a path.
 * -Dlink=url starts it on a link, -Doffline=1 with no network.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("log") != null) {
            // -Dlog sends Robolectric's log output to standard out along with the screens.
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        AppDriver.backend();
        AppDriver app = new AppDriver();
        int shown = 0;
        // -Doffline=1: the device has no network until the tap "online"
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Kept before going offline so that the "online" tap can put the same network back.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        if (System.getProperty("offline") != null) {
            org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        }
        if (System.getProperty("link") != null) {
            app.launch(System.getProperty("link"));
        } else {
            app.launch();
        }
        shown = print(app, shown);
        // Taps are separated by semicolons, and blank entries, such as the one an unset property
        // gives, are skipped.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank()) {
                continue;
            }
            System.out.println("> " + tap);
            // Split at the first colon only, so a label or link may itself hold colons; back,
            // back2, drawer and online take no argument.
            String[] t = tap.trim().split(":", 2);
            switch (t[0]) {
                case "click": app.click(t[1]); break;
                // Only the first = separates the id name from the text, so the text may hold more
                // = signs.
                case "type": app.type(t[1].split("=", 2)[0], t[1].split("=", 2)[1]); break;
                // sms:idName=number types into that field the last code
                // FirebaseAuth.lastCodeSentTo returns for the number.
                case "sms": app.type(t[1].split("=", 2)[0], com.google.firebase.auth.FirebaseAuth.lastCodeSentTo(t[1].split("=", 2)[1])); break;
                case "text": app.tapText(t[1]); break;
                case "back": app.back(false); break;
                case "back2": app.back(true); break;
                case "drawer": app.openDrawer(); break;
                case "link": app.launch(t[1]); break;
                case "online": org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(connected); break;
                default: throw new IllegalArgumentException("unknown tap " + tap);
            }
            shown = print(app, shown);
        }
    }

    /**
     * shown counts the screens already printed. Every later screen except the newest is printed by
     * class name only, the newest with its texts or as finished. The new count is returned for the
     * next call, and said is cleared so no message prints twice.
     */
    private static int print(AppDriver app, int shown) {
        app.said.forEach(System.out::println);
        app.said.clear();
        for (int i = shown; i < app.screens.size() - 1; i++) {
            System.out.println("== " + app.screens.get(i).getClass().getSimpleName());
        }
        System.out.println(app.current().isFinishing() ? "== (no screen of the app is left)" : "== " + app.current().getClass().getSimpleName() + ": " + app.texts());
        return app.screens.size();
    }
}

/*
 * Holds the application context together with a wall clock and an uptime clock, so they can be
 * handed together to code that creates transport backends.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackendComponents {

    public final Context context;

    public final Clock wallClock;

    public final Clock uptimeClock;

    public BackendComponents(Context context,
                             Clock wallClock,
                             Clock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }

}

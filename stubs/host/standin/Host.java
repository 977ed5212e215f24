/*
 * Stand-in for the Android device and the network around it: runs the app under Robolectric as
 * Android would, with the stand-in Backendless server on this machine.
 */
package standin;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.backendless.Backendless;
import com.galsanex.dailyweightlosstips.best.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public final class Host {

    private static BackendlessServer sServer;

    private Host() {
    }

    /**
     * The one server of this sandbox (the SDK keeps its first URL), started on first use with the
     * data folder that -Dbackendless.data names, and the SDK pointed at it.
     */
    public static synchronized BackendlessServer server() throws IOException {
        if (sServer == null) {
            sServer = new BackendlessServer(new File(System.getProperty("backendless.data", "stubs/backendless-server/data")));
            sServer.start();
            Backendless.setUrl(sServer.getUrl());
        }
        return sServer;
    }

    /**
     * Whether the launcher's list has been fetched and every row is laid out.
     */
    public static boolean listShown(Activity activity) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        ListView list = (ListView) activity.findViewById(R.id.listView);
        return !refresh.isRefreshing() && list.getAdapter().getCount() > 0 && list.getChildCount() == list.getAdapter().getCount();
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; fails after 20 seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }
}

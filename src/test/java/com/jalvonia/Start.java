/*
 * main starts the backend from the seed file, then runs the nested Host class through JUnitCore so
 * that Robolectric's runner builds the Android environment for it. Afterwards it prints the
 * failure traces and exits with 0 or 1. Host.run takes the first intent, and for each screen
 * builds and resumes the activity, gives it main-looper time, prints its texts and picture, and
 * takes the next activity the app started. It stops after ten screens or when nothing further is
 * started.
 */
package com.jalvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvonia.common.AppStatusManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host launcher, not a test: boots the app in Robolectric from its manifest (the application,
 * then the launcher activity, or the screen named by -Dstart.screen with -Dstart.extras=k=v,...),
 * with the backend stand-in (stubs/server) loaded from -Dstart.seed (stubs/server/seed.json),
 * follows the screens the app itself opens, prints each one's class and texts and writes its
 * picture to target/screens.
 */
public class Start {

    public static void main(String[] args) {
        // What an Android host sets for every app, and the app's requests send.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        // The backend has to be up before the Robolectric run so that the app's first requests
        // find it; it is stopped only after the run returns.
        Backend backend = Backend.start(System.getProperty("start.seed", "stubs/server/seed.json"));
        // Running through JUnitCore rather than directly is what gets the RobolectricTestRunner
        // and GraphicsMode annotations on Host applied.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        // The exit status follows the run: 0 when Host.run completed without a failure, 1
        // otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        @Test
        public void run() throws Exception {
            // The user grants the permissions the app asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                            RuntimeEnvironment.getApplication().getPackageName(),
                            PackageManager.GET_PERMISSIONS).requestedPermissions);
            // The device's id, which the app reads from the system settings.
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "robolectric-device");
            // Null when no launch intent resolves, in which case the loop below opens no screen.
            Intent intent = firstIntent();
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                // An intent with no component names no class to build here, so following stops.
                if (intent.getComponent() == null) {
                    System.out.println("== the app sends " + intent + ": no screen of this app");
                    break;
                }
                // setup drives the activity through create, start, post-create and resume, so it
                // is laid out before the waiting starts.
                Activity activity = (Activity) Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                // Five seconds of the app's time, while its requests reach the backend stand-in
                // and the services it starts run.
                for (int step = 0; step < 50; step++) {
                    // The real sleep lets requests on background threads reach the backend;
                    // idleFor then runs whatever they posted back to the main thread.
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // Services started during this step are created and run within the same step,
                    // before the next looper idle.
                    runServices();
                }
                show(screen, activity);
                // Only the latest started activity is followed; if several were started, the rest
                // stay queued in the shadow application.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                ViewPager pages = find(activity.getWindow().getDecorView(), ViewPager.class);
                // Swiping is tried only when the screen started nothing itself and has a ViewPager
                // with an adapter.
                if (intent == null && pages != null && pages.getAdapter() != null) {
                    // The user swipes through the pages and on past the last one.
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    // With the pager already on its last page, this drag is the one that goes past
                    // the end.
                    swipeLeft(pages);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        }

        private static Intent firstIntent() {
            // An empty value means the app's own launch intent is used.
            String screen = System.getProperty("start.screen", "");
            if (screen.isEmpty()) {
                return RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            }
            // Opened as another screen would, in the running app (SplashActivity's status).
            AppStatusManager.getInstance().setAppStatus(2);
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
            // Each pair is split at its first '=', so "id=5,title=a=b" gives id "5" and title
            // "a=b". Every extra is a String, and pairs with no '=' or a leading '=' are skipped,
            // including the single empty pair an unset property gives.
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            return intent;
        }

        private static void show(int screen, Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("== screen " + screen + ": " + activity.getClass().getName());
            System.out.println("   texts: " + texts);
            // A root with zero width or height gets no picture, since no bitmap can be made at
            // that size.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The name pairs the screen number with the activity name, for example
                // target/screens/2-MainActivity.png, so a screen visited twice writes two files.
                File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   picture: " + file.getPath());
            }
        }

        private static void runServices() throws ClassNotFoundException {
            Intent started;
            // Drains the queue of started services. Each one is built, created and given one start
            // command with flags 0 and start id 1. A service started from inside onStartCommand is
            // picked up by the same loop.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                System.out.println("   service: " + started.getComponent().getClassName());
                Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Service.class), started).create().startCommand(0, 1);
            }
        }

        /**
         * Crosses the middle of the view from right to left: down at 90% of the width, move at
         * 50%, up at 10%, over 100 ms of event time.
         */
        private static void swipeLeft(View view) {
            long now = SystemClock.uptimeMillis();
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.9f, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.1f, y, 0));
        }

        /**
         * Depth-first in child order, the view itself first, so the first match in layout order is
         * returned; null when there is none.
         */
        private static <T extends View> T find(View view, Class<T> type) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    T found = find(((ViewGroup) view).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static void collectTexts(View view, List<String> texts) {
            // A view that is GONE or INVISIBLE is skipped along with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}

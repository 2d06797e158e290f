/*
 * Reuses the helpers from LaunchTest and ToolScreensTest to walk the real start screens, against
 * an external server rather than LaunchTest's stub.
 */
package top.wid.gets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part for the app, as a phone would. It launches StartActivity from
 * the launcher, grants the permission request, runs the main looper through the launcher's splash
 * until MainActivity shows, and writes that screen to target/start-screen.png. Needs the config
 * server of stubs/config_server running (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Activity screen = LaunchTest.startAndAnswer(PackageManager.PERMISSION_GRANTED);
        // Each pass waits for the current screen to start the next one and then builds it.
        // StartActivity leads to LauncherActivity, which leads to MainActivity.
        while (!(screen instanceof MainActivity)) {
            Intent next = LaunchTest.runLauncher(screen);
            System.out.println("start: " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(ToolScreensTest.intentClass(next), next).setup().get();
        }
        // Runs the posted work before the screen is drawn.
        ToolScreensTest.idle(java.time.Duration.ZERO);
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. GraphicsMode NATIVE is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: MainActivity shown, target/start-screen.png written");
    }
}

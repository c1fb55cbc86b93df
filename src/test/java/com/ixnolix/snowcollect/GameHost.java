package com.ixnolix.snowcollect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.ixnolix.snowcollect.screens.GameOverScreen;
import com.ixnolix.snowcollect.sprites.Snowball;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts AndroidLauncher under Robolectric and plays the part of GLSurfaceView's GL thread, calling
 * the AndroidGraphics renderer callbacks on a thread of its own, as a device does. The surface is
 * 1600x900, so screen pixels match the game's world units.
 */
class GameHost {
    static final int WIDTH = 1600;
    static final int HEIGHT = 900;

    final AndroidLauncher launcher;
    final AndroidGraphics graphics;
    private final ExecutorService glThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GLThread");
        thread.setDaemon(true);
        return thread;
    });
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    GameHost() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        onGlThread(() -> {
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        });
    }

    Snow snow() {
        return (Snow) launcher.getApplicationListener();
    }

    Screen screen() {
        return snow().getScreen();
    }

    /** Draws frames a tenth of a second apart. */
    void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            onGlThread(() -> graphics.onDrawFrame(gl));
        }
    }

    /** Draws frames until the round is lost, at most the given number. */
    void playUntilLost(int maxFrames) {
        for (int i = 0; i < maxFrames && !(screen() instanceof GameOverScreen); i++) {
            frames(1);
        }
    }

    Array<Snowball> balls() {
        return field(screen(), "balls");
    }

    /** A Hud label's text, such as "scoreValueLabel". */
    String hudText(String label) {
        return GameHost.<Label>field(field(screen(), "hud"), label).getText().toString();
    }

    /** Lets the first ball fall six frames, fully into sight, then taps its middle. */
    void burstFirstBall() {
        frames(7);
        Rectangle bound = balls().first().getBound();
        tap(bound.x + bound.width / 2, bound.y + bound.height / 2);
    }

    /** A finger down and up at a point of the 1600x900 world, then the frame that handles it. */
    void tap(float worldX, float worldY) {
        touch(MotionEvent.ACTION_DOWN, worldX, worldY);
        touch(MotionEvent.ACTION_UP, worldX, worldY);
        frames(1);
    }

    private void touch(int action, float worldX, float worldY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, worldX, HEIGHT - worldY, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs on the GL thread, then lets the UI thread run what the game posted to it. */
    private void onGlThread(Runnable task) {
        try {
            glThread.submit(task).get();
        } catch (ExecutionException e) {
            throw new AssertionError(e.getCause());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        return (T) ReflectionHelpers.getField(owner, name);
    }
}

/*
 * Robolectric test that creates DogService and reads the views it adds to the window manager
 * shadow, in the order they were added: a 50 by 50 transparent button showing "." at the top left,
 * then an image whose animation appears only after the main looper moves on by 100 ms.
 */
package com.lorlelia.dog.on.screen;

import static com.lorlelia.dog.on.screen.TestSupport.exitStatusOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class DogServiceTest {

    @Test
    public void overlayShowsTheButtonAndTheAnimationUntilTappedOrDestroyed() {
        ServiceController<DogService> controller = Robolectric.buildService(DogService.class).create();
        DogService service = controller.get();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(windowManager);
        List<View> views = windows.getViews();

        assertEquals(2, views.size());
        Button button = (Button) views.get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        assertEquals(".", button.getText().toString());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(50, params.width);
        assertEquals(50, params.height);
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        ImageView image = (ImageView) views.get(1);
        // No background yet: the two-frame animation is set by a delayed task and is found running
        // once 100 ms pass.
        assertNull(image.getBackground());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AnimationDrawable animation = (AnimationDrawable) image.getBackground();
        assertTrue(animation.isRunning());
        assertEquals(2, animation.getNumberOfFrames());

        // Tapping the button ends the process with status 0 and also has the service stop itself.
        assertEquals(Integer.valueOf(0), exitStatusOf(button::performClick));
        assertTrue(shadowOf(service).isStoppedBySelf());

        controller.destroy();
        // Destroying the service removes both overlay views from the window manager.
        assertTrue(windows.getViews().isEmpty());
    }
}

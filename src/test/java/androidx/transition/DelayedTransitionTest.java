/*
 * Robolectric tests that call o.a on a FrameLayout hosted in a resumed activity and check, through
 * o.pendingRoots, o.getRunningTransitions() and a list of listener events, when a transition is
 * pending, runs or is dropped. After each call a test adds a child to root so the layout changes,
 * then idles the main looper for one second, well past the 100 ms fade.
 */
package androidx.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DelayedTransitionTest {
    FrameLayout root;
    /**
     * Shared by every listener that recorded builds, in the order the callbacks arrive; JUnit
     * creates a new instance for each test method, so the list starts empty each time.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void layOutRoot() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        root = new FrameLayout(controller.get());
        controller.get().setContentView(root);
        // Making the activity visible attaches root to a window and lays it out, which the pending
        // checks below rely on.
        controller.start().resume().visible();
    }

    private Transition recorded(String name) {
        // The short duration lets the one-second idle reach both the start and the end callback.
        return new Fade().setDuration(100).addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                events.add(name + " start");
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                events.add(name + " end");
            }
        });
    }

    @Test
    public void runsTheTransitionOnTheNextPreDraw() {
        // With null passed, the check below expects an AutoTransition to be running for root after
        // the pre-draw.
        o.a(root, null);
        root.addView(new View(root.getContext()));
        assertTrue(o.pendingRoots.contains(root));
        // The pre-draw is dispatched by hand instead of waiting for a frame.
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(o.getRunningTransitions().get(root).get(0) instanceof AutoTransition);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(o.getRunningTransitions().get(root).isEmpty());

        o.a(root, recorded("fade"));
        root.addView(new View(root.getContext()));
        // Nothing has started yet; callbacks arrive only when the looper runs.
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("fade start", "fade end"), events);
    }

    @Test
    public void ignoresASecondCallBeforeTheFrameAndARootNotLaidOutAndDropsOnDetach() {
        o.a(root, recorded("first"));
        // Only the first call's events are expected, so this second call before the frame must not
        // add any.
        o.a(root, recorded("second"));
        FrameLayout unlaid = new FrameLayout(root.getContext());
        // This layout was never attached to a window and is expected not to be pending.
        o.a(unlaid, recorded("unlaid"));
        assertFalse(o.pendingRoots.contains(unlaid));
        root.addView(new View(root.getContext()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("first start", "first end"), events);

        o.a(root, recorded("detached"));
        ((FrameLayout) root.getParent()).removeView(root);
        assertFalse(o.pendingRoots.contains(root));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("first start", "first end"), events);
    }
}

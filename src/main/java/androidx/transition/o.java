package androidx.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class o {
	
    // Used when no transition is given.
    private static Transition a_5 = new AutoTransition();

    /**
     * Transitions running per scene root. The map is kept per thread and
     * only weakly referenced.
     */
	private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> b = 
			new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>();

    /**
     * Scene roots whose delayed transition has not started yet.
     */
    static ArrayList<ViewGroup> c = new ArrayList<ViewGroup>();
	
    /**
     * Runs a transition on the next frame for the changes made to the scene root.
     * Does nothing if the root already has a pending transition or is not laid out yet.
     * @param sceneRoot The root of the View hierarchy to run the transition on.
     * @param transition The transition to use, or <code>null</code> for the default one.
     */
    public static void a(final ViewGroup sceneRoot, Transition transition){
    	// A root already in c is ignored, so a second call before the next frame does not stack
    	// another transition on the same root.
    	if (!c.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)){
    		c.add(sceneRoot);
    		
    		// Only the clone is paused against, captured and started; the object passed in, or
    		// a_5, is never run itself.
    		Transition transitionClone = (transition != null ? transition :
                a_5).clone();
    		// Order matters: start values are captured in d before the scene is cleared and before
    		// the listener is added, so they reflect the root as it was when a was called.
    		d(sceneRoot, transitionClone);
    		
    		// The root no longer shows a scene.
    		Scene.setCurrentScene(sceneRoot, null);
    		c(sceneRoot, transitionClone);
    	}
    }
    
    /* Returns the running transitions map of this thread. The map is held through a
     * WeakReference, so a new one is created and stored when there is none or it was collected.
     */
    static ArrayMap<ViewGroup, ArrayList<Transition>> b(){
    	ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions;
    	WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitionRef = b.get();
    	if (runningTransitionRef != null) {
    		runningTransitions = runningTransitionRef.get();
    		// The referenced map may already have been collected.
    		if (runningTransitions != null) {
    			return runningTransitions;
    		}
    	}
    	
    	// A new map has no entries, so transitions recorded in a collected map are no longer
    	// paused by d or resumed on detach.
    	runningTransitions = new ArrayMap<ViewGroup, ArrayList<Transition>>();
    	runningTransitionRef = new WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>(runningTransitions);
    	b.set(runningTransitionRef);
    	
    	return runningTransitions;
    }
    
    /* Starts the transition on the next pre-draw of the scene root, or drops it
     * when the root is detached first.
     */
    private static void c(final ViewGroup sceneRoot, Transition transition){
    	if (transition == null || sceneRoot == null) {
    		return;
    	}
    	
    	final a_2 listener = new a_2(transition, sceneRoot);
    	// The same listener handles both the pre-draw and the detach event.
    	sceneRoot.addOnAttachStateChangeListener(listener);
    	sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }
    
    /* Pauses the transitions running on the scene root, captures the start values
     * of the new transition and exits the scene currently shown in the root.
     */
    private static void d(final ViewGroup sceneRoot, Transition transition){
    	final ArrayList<Transition> runningTransitions = b().get(sceneRoot);
    	
    	// A missing or empty list means nothing to pause.
    	if (runningTransitions != null && runningTransitions.size() > 0) {
    		for (Transition runningTransition : runningTransitions) {
    			runningTransition.pause(sceneRoot);
    		}
    	}
    	
    	//Capture the start values for the incoming transition.
    	if (transition != null) {
    		transition.captureValues(sceneRoot, true);
    	}
    	
    	//Exit the scene currently shown in the root.
    	Scene previousScene = Scene.getCurrentScene(sceneRoot);
    	if (previousScene != null) {
    		previousScene.exit();
    	}
    }
    
    /**
     * Starts the pending transition on the next pre-draw of the scene root,
     * or drops it when the root is detached from the window before that.
     */
    private static class a_2 
    implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    	Transition b;
    	ViewGroup c;
    	
    	a_2(Transition transition, ViewGroup root) {
    		this.b = transition;
    		this.c = root;
    	}
    	
    	private void a() {
    		this.c.getViewTreeObserver().removeOnPreDrawListener(this);
    		this.c.removeOnAttachStateChangeListener(this);
    	}
    	
		@Override
		public boolean onPreDraw() {
			// Both listeners come off first, so this body runs at most once per pending call,
			// including the early return below.
			a();
			
			// Nothing to start when the root is no longer pending.
			if (!o.c.remove(c)) {
				return true;
			}
			
			// Register the transition as running on this root and keep a copy
			// of the transitions that were already running.
			final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = o.b();
			ArrayList<Transition> currentTransitions = runningTransitions.get(c);
			
			ArrayList<Transition> previousRunningTransitions = null;
			// The copy is taken before the new transition is added, so only the older transitions
			// are resumed below, never the new one.
			if (currentTransitions == null) {
				currentTransitions = new ArrayList<Transition>();
				runningTransitions.put(c, currentTransitions);
			}
			else if (currentTransitions.size() > 0) {
				previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
			}
			
			currentTransitions.add(b);
			// When called, the callback takes the transition out of this root's list and then
			// unregisters itself through removeListener.
			b.addListener(new TransitionListenerAdapter() {
				
				@Override
				public void onTransitionEnd(Transition transition) {
					ArrayList<Transition> currentTransitions = runningTransitions.get(a_2.this.c);
					currentTransitions.remove(transition);
					transition.removeListener(this);
				}
			});
			
			// The same call as in d with false instead of true, made now that the frame's changes
			// are in place.
			b.captureValues(c, false);
			
			// Transitions paused with pause in d are resumed with resume before playTransition is called on the new one.
			if (previousRunningTransitions != null) {
				for (Transition runningTransition : previousRunningTransitions) {
					runningTransition.resume(c);
				}
			}
			
			b.playTransition(c);
			
			return true;
		}

		@Override
		public void onViewAttachedToWindow(View v) {
			
		}

		// The root left the window: remove the listeners, drop the pending root
		// and resume the transitions running on it.
		@Override
		public void onViewDetachedFromWindow(View v) {
			a();
			
			o.c.remove(c);
			
			final ArrayList<Transition> runningTransitions = o.b().get(c);
			if (runningTransitions != null && runningTransitions.size() > 0) {
				for (Transition currentTransition : runningTransitions) {
					currentTransition.resume(c);
				}
			}
			
			// The dropped transition gets clearValues(true), so it ends here without ever being started.
			this.b.clearValues(true);
		}
		
    }
}

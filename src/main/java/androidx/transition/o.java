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
    private static Transition defaultTransition = new AutoTransition();

    /**
     * Transitions running per scene root. The map is kept per thread and
     * only weakly referenced.
     */
	private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitionsPerThread = 
			new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>();

    /**
     * Scene roots whose delayed transition has not started yet.
     */
    static ArrayList<ViewGroup> pendingRoots = new ArrayList<ViewGroup>();
	
    /**
     * Runs a transition on the next frame for the changes made to the scene root.
     * Does nothing if the root already has a pending transition or is not laid out yet.
     * @param sceneRoot The root of the View hierarchy to run the transition on.
     * @param transition The transition to use, or <code>null</code> for the default one.
     */
    public static void a(final ViewGroup sceneRoot, Transition transition){
    	// A root already in pendingRoots is ignored, so a second call before the next frame does not stack
    	// another transition on the same root.
    	if (!pendingRoots.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)){
    		pendingRoots.add(sceneRoot);
    		
    		// Only the clone is paused against, captured and started; the object passed in, or
    		// defaultTransition, is never run itself.
    		Transition transitionClone = (transition != null ? transition :
                defaultTransition).clone();
    		// Order matters: start values are captured in sceneChangeSetup before the scene is cleared and before
    		// the listener is added, so they reflect the root as it was when a was called.
    		sceneChangeSetup(sceneRoot, transitionClone);
    		
    		// The root no longer shows a scene.
    		Scene.setCurrentScene(sceneRoot, null);
    		sceneChangeRunTransition(sceneRoot, transitionClone);
    	}
    }
    
    /* Returns the running transitions map of this thread. The map is held through a
     * WeakReference, so a new one is created and stored when there is none or it was collected.
     */
    static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions(){
    	ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions;
    	WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningTransitionRef = runningTransitionsPerThread.get();
    	if (runningTransitionRef != null) {
    		runningTransitions = runningTransitionRef.get();
    		// The referenced map may already have been collected.
    		if (runningTransitions != null) {
    			return runningTransitions;
    		}
    	}
    	
    	// A new map has no entries, so transitions recorded in a collected map are no longer
    	// paused by sceneChangeSetup or resumed on detach.
    	runningTransitions = new ArrayMap<ViewGroup, ArrayList<Transition>>();
    	runningTransitionRef = new WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>(runningTransitions);
    	runningTransitionsPerThread.set(runningTransitionRef);
    	
    	return runningTransitions;
    }
    
    /* Starts the transition on the next pre-draw of the scene root, or drops it
     * when the root is detached first.
     */
    private static void sceneChangeRunTransition(final ViewGroup sceneRoot, Transition transition){
    	if (transition == null || sceneRoot == null) {
    		return;
    	}
    	
    	final MultiListener listener = new MultiListener(transition, sceneRoot);
    	// The same listener handles both the pre-draw and the detach event.
    	sceneRoot.addOnAttachStateChangeListener(listener);
    	sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }
    
    /* Pauses the transitions running on the scene root, captures the start values
     * of the new transition and exits the scene currently shown in the root.
     */
    private static void sceneChangeSetup(final ViewGroup sceneRoot, Transition transition){
    	final ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
    	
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
    private static class MultiListener 
    implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    	Transition transition;
    	ViewGroup sceneRoot;
    	
    	MultiListener(Transition transition, ViewGroup root) {
    		this.transition = transition;
    		this.sceneRoot = root;
    	}
    	
    	private void removeListeners() {
    		this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
    		this.sceneRoot.removeOnAttachStateChangeListener(this);
    	}
    	
		@Override
		public boolean onPreDraw() {
			// Both listeners come off first, so this body runs at most once per pending call,
			// including the early return below.
			removeListeners();
			
			// Nothing to start when the root is no longer pending.
			if (!o.pendingRoots.remove(sceneRoot)) {
				return true;
			}
			
			// Register the transition as running on this root and keep a copy
			// of the transitions that were already running.
			final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = o.getRunningTransitions();
			ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
			
			ArrayList<Transition> previousRunningTransitions = null;
			// The copy is taken before the new transition is added, so only the older transitions
			// are resumed below, never the new one.
			if (currentTransitions == null) {
				currentTransitions = new ArrayList<Transition>();
				runningTransitions.put(sceneRoot, currentTransitions);
			}
			else if (currentTransitions.size() > 0) {
				previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
			}
			
			currentTransitions.add(transition);
			// When called, the callback takes the transition out of this root's list and then
			// unregisters itself through removeListener.
			transition.addListener(new TransitionListenerAdapter() {
				
				@Override
				public void onTransitionEnd(Transition transition) {
					ArrayList<Transition> currentTransitions = runningTransitions.get(MultiListener.this.sceneRoot);
					currentTransitions.remove(transition);
					transition.removeListener(this);
				}
			});
			
			// The same call as in sceneChangeSetup with false instead of true, made now that the frame's changes
			// are in place.
			transition.captureValues(sceneRoot, false);
			
			// Transitions paused with pause in sceneChangeSetup are resumed with resume before playTransition is called on the new one.
			if (previousRunningTransitions != null) {
				for (Transition runningTransition : previousRunningTransitions) {
					runningTransition.resume(sceneRoot);
				}
			}
			
			transition.playTransition(sceneRoot);
			
			return true;
		}

		@Override
		public void onViewAttachedToWindow(View v) {
			
		}

		// The root left the window: remove the listeners, drop the pending root
		// and resume the transitions running on it.
		@Override
		public void onViewDetachedFromWindow(View v) {
			removeListeners();
			
			o.pendingRoots.remove(sceneRoot);
			
			final ArrayList<Transition> runningTransitions = o.getRunningTransitions().get(sceneRoot);
			if (runningTransitions != null && runningTransitions.size() > 0) {
				for (Transition currentTransition : runningTransitions) {
					currentTransition.resume(sceneRoot);
				}
			}
			
			// The dropped transition gets clearValues(true), so it ends here without ever being started.
			this.transition.clearValues(true);
		}
		
    }
}

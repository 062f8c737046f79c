/*
 * Base for animations that keep an optional, lazily created list of listeners and can be cloned so
 * that the copy has its own list.
 */
package app.ads;

import java.util.ArrayList;

public abstract class AnimationBase implements Cloneable {
    ArrayList<AnimationListener> listeners;
    
    public AnimationBase clone() {
        try {
            // super.clone copies fields shallowly, so the list is rebuilt below. Both animations
            // then share the same listener objects but not the list, and a null list stays null.
            AnimationBase clonedAnimation = (AnimationBase) super.clone();
            if (this.listeners != null) {
                ArrayList<AnimationListener> cloneListeners = this.listeners;
                clonedAnimation.listeners = new ArrayList<>();
                int numListeners = cloneListeners.size();
                for (int i = 0; i < numListeners; i++) {
                    clonedAnimation.listeners.add(cloneListeners.get(i));
                }
            }
            return clonedAnimation;
        } catch (CloneNotSupportedException e) {
            // This cannot happen in practice: the class implements Cloneable, so Object.clone does
            // not throw here.
            throw new AssertionError();
        }
    }
    
    public void addListener(AnimationListener listener) {
        // The list is created on the first add. Duplicate and null listeners are stored as given.
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }
    
    /**
     * Does nothing by default; subclasses may override it.
     */
    public void cancel() {
    }
    
    public interface AnimationListener {
        void onCancel(AnimationBase animation);
        
        void onEnd(AnimationBase animation);
        
        void onRepeat(AnimationBase animation);
        
        void onStart(AnimationBase animation);
    }
}

/*
 * Builds a Glide request manager bound to an activity's AndroidX lifecycle. with() creates a
 * GlideRequests whose lifecycle is an ActivityLifecycle. That adapter observes the activity and
 * forwards start, stop and destroy events to the listeners Glide registers. A listener added late
 * is told the current state at once. The tree node passed in reports no descendant request
 * managers.
 */
package com.belmerix.launcher3.network;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Entry to Glide's generated API: a request manager that starts, stops and clears its loads with the
 * activity's lifecycle.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        // Each call builds a new request manager and a new observer on the activity's lifecycle.
        // Collections::emptySet serves as the tree node, giving an empty descendant set.
        return new GlideRequests(Glide.get(activity), new ActivityLifecycle(activity.getLifecycle()),
                Collections::emptySet, activity);
    }

    /** Hands the activity's lifecycle events to Glide's listeners. */
    private static final class ActivityLifecycle implements com.bumptech.glide.manager.Lifecycle, LifecycleEventObserver {
        /**
         * A copy-on-write set lets onStateChanged iterate while a listener adds or removes itself
         * in its callback. Adding a listener twice keeps one entry.
         */
        private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
        private final Lifecycle lifecycle;

        ActivityLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            // AndroidX replays events up to the current state when an observer is added. Here the
            // listener set is still empty, so nothing is forwarded yet.
            lifecycle.addObserver(this);
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listeners.add(listener);
            // Brings a new listener into step with the activity. For example: DESTROYED calls
            // onDestroy, RESUMED (at least STARTED) calls onStart, and CREATED calls onStop.
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStateChanged(@NonNull androidx.lifecycle.LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // ON_CREATE, ON_RESUME and ON_PAUSE reach no listener, because Glide's listeners only
            // know start, stop and destroy.
            for (LifecycleListener listener : listeners) {
                if (event == Lifecycle.Event.ON_START) {
                    listener.onStart();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    listener.onStop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    listener.onDestroy();
                }
            }
        }
    }
}

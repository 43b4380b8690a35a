/*
 * Stand-in for RxLife (com.github.liujingxing.rxlife, not served): toMain(owner) is the scope of
 * an activity or other LifecycleOwner, delivering on the main thread; once the owner is destroyed
 * nothing is delivered in it.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class RxLife {
    private final LifecycleOwner owner;

    private RxLife(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static RxLife toMain(LifecycleOwner owner) {
        return new RxLife(owner);
    }

    boolean isAlive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}

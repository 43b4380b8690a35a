/*
 * Stand-in for RxLife (com.github.liujingxing.rxlife, not served), under the short name the app
 * calls: c(owner) is the scope of an activity or other LifecycleOwner; once the owner is
 * destroyed nothing is delivered in it.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class h_2 {
    private final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }

    boolean isAlive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}

/*
 * Stand-in for RxJava's default observer (io.reactivex DefaultObserver, not on the build), under
 * the short name the app subclasses: d gets the reply and then onComplete runs, or onError gets
 * the failure.
 */
package h.a.a.g;

public abstract class a<T> {
    public abstract void d(T t);

    public abstract void onError(Throwable e);

    public abstract void onComplete();
}

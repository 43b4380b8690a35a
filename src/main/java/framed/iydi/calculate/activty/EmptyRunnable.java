/*
 * A single shared Runnable whose run method does nothing.
 */
package framed.iydi.calculate.activty;

final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}

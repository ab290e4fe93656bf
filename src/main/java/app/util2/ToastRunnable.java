/*
 * Carries a message to the main thread and shows it there with ToastUtil.showToast.
 */
package app.util2;

final class ToastRunnable implements Runnable {
    final CharSequence s;
    ToastRunnable(CharSequence s) {
        this.s = s;
    }
    @Override
    public void run() {
        ToastUtil.showToast(s);
    }
}

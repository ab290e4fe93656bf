/*
 * Runnable that calls dismiss on its owner when it runs.
 */
package app.ui;

class DelayedRunnable implements Runnable {
        final DialogController owner;

        DelayedRunnable(DialogController owner) {
            this.owner = owner;
        }

        public void run() {
        owner.dismiss();
    }
    }

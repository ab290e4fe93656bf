/*
 * Wraps a task for SerialExecutor. The finally block starts the next queued task even if this one
 * throws, so the queue cannot stall.
 */
package app.util2;

class SerialTask implements Runnable {

    final ThreadUtils.SerialExecutor executor;
    final Runnable runnable;

    SerialTask(ThreadUtils.SerialExecutor executor,Runnable runnable) {
        this.executor=executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            executor.scheduleNext();
        }
    }
}

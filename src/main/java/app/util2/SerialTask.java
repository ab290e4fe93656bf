package app.util2;

class SerialTask implements Runnable {

    final ThreadUtils.SerialExecutor en;
    final Runnable runnable;

    SerialTask(ThreadUtils.SerialExecutor en,Runnable r) {
        this.en=en;
        this.runnable = r;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            en.scheduleNext();
        }
    }
}

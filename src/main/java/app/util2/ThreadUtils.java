/*
 * Provides background handler threads created on first use, one for general work and one for file
 * work, plus a main-thread handler, a shared thread pool and serial executors built on that pool.
 * The getters create each thread and handler on first use under the class lock, so callers can
 * post at any time without calling init, which does nothing. SerialExecutor queues tasks and hands
 * them to the shared pool one at a time. Each SerialTask triggers the next one when it finishes.
 */
package app.util2;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** This class provides methods to post a task to the Main, Sub or File thread */
public final class ThreadUtils {
    
    private static Handler mainHandler;
    
    private static HandlerThread subThread;
    
    private static Handler subHandler;
    
    private static HandlerThread fileThread;
    
    private static Handler fileHandler;
    
    private static Executor executor;

    public static void init() {}

    /**
     * Calling getFileHandler first ensures the thread exists; getSubThread follows the same
     * pattern.
     */
    public static Thread getFileThread() {
        if(fileThread == null){
            getFileHandler();
        }
        return fileThread;
    }
    public static Handler getFileHandler() {
        // The second test inside the lock keeps two racing callers from each starting a thread.
        if(fileHandler == null){
            synchronized (ThreadUtils.class) {
                if (fileHandler == null) {
                    fileThread = new HandlerThread("FILE_THREAD");
                    fileThread.start();
                    // getLooper waits until the new thread has prepared its looper, so the handler
                    // is bound to that thread.
                    fileHandler = new Handler(fileThread.getLooper());
                }
            }
        }
        return fileHandler;
    }
    public static Looper getFileLooper() {
        return getFileHandler().getLooper();
    }
    
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    public static Thread getSubThread() {
        if(subThread == null){
            getSubHandler();
        }
        return subThread;
    }
    public static Handler getSubHandler() {
        if(subHandler == null){
            synchronized (ThreadUtils.class) {
                if (subHandler == null) {
                    subThread = new HandlerThread("SUB_THREAD");
                    subThread.start();
                    subHandler = new Handler(subThread.getLooper());
                }
            }
        }
        return subHandler;
    }
    public static Looper getSubLooper() {
        return getSubHandler().getLooper();
    }

    public static Executor newSerialExecutor() { return new SerialExecutor();}

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Method call should happen from main thread");
        }
    }
    
    public static void postToFileThread(Runnable r) {
        getFileHandler().post(r);
    }
    
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void postToSubThread(Runnable r) {

        getSubHandler().post(r);
    }

    @TargetApi(11)
    private static Executor createExecutor() {
        Executor ret = null;
        // On Honeycomb and later, AsyncTask's public pool is used. Earlier versions read its
        // private sExecutor field by reflection, and if that fails, a one-thread pool with an
        // unbounded queue is made.
        if (VersionUtils.hasHoneycomb()) {
            ret = AsyncTask.THREAD_POOL_EXECUTOR;
        } else {
            try {
                Field sExecFld = AsyncTask.class.getDeclaredField("sExecutor");
                sExecFld.setAccessible(true);
                ret = (Executor) sExecFld.get(null);
            } catch (Exception e) {
                ret = new ThreadPoolExecutor(
                        1,
                        1,
                        0,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>()
                );
            }
        }
        // Whatever pool was obtained, if it is a ThreadPoolExecutor its core size is set to 3.
        // This also changes the AsyncTask pool that the rest of the process shares.
        if (ret instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor tpe = (ThreadPoolExecutor) ret;
            tpe.setCorePoolSize(3);
        }
        return ret;
    }

    public static void executeOnPool(Runnable rb) {
        // The pool is created on first use, then reused by every later call and every
        // SerialExecutor.
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                executor = createExecutor();
            }
        }
        executor.execute(rb);
    }

    /**
     * Runs submitted tasks one after another on the shared pool. mTasks holds waiting tasks, and
     * mActive holds the task now handed out, or null when idle.
     */
    static class SerialExecutor implements Executor{
        final Queue<Runnable> mTasks = new LinkedList<Runnable>();
        Runnable mActive;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable r) {
            mTasks.offer(new SerialTask(this,r));
            // Only an idle executor starts a task here; otherwise the running task's SerialTask
            // calls scheduleNext when it ends.
            if (mActive == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // Moves the next task into mActive, or sets mActive to null when the queue is empty,
            // so the next execute starts work again.
            if ((mActive = mTasks.poll()) != null) {
                ThreadUtils.executeOnPool(mActive);
            }
        }
    }

}

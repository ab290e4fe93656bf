/*
 * Checks that a serial executor from ThreadUtils runs three tasks one after another, in the order
 * they were submitted.
 */
package app.util2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {
    @Test
    public void aSerialExecutorRunsItsTasksInOrderBeforeThePoolWasUsed() throws Exception {
        // Clearing the static "executor" field reproduces the state in which no pool has been used
        // yet, which is the case this test is named for.
        ReflectionHelpers.setStaticField(ThreadUtils.class, "executor", null);
        Executor serial = ThreadUtils.newSerialExecutor();
        List<Integer> order = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            final int n = i;
            serial.execute(() -> {
                order.add(n);
                done.countDown();
            });
        }
        // The latch counts down once per task, so a task that never runs fails the test after 5 s
        // instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("[0, 1, 2]", order.toString());
    }
}

/*
 * Checks Lazy values from LazyKt and LazyImpl: one computation on first use, for every
 * LazyThreadSafetyMode even when the value is null, and one computation under four competing
 * threads in SYNCHRONIZED mode. ShiftOpsKt's shl and shr are checked to narrow their result to
 * byte or short and keep the sign.
 */
package util.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LazyAndShiftTest {

    @Test
    public void lazyComputesOnFirstUseOnly() {
        AtomicInteger calls = new AtomicInteger();
        Lazy<String> lazy = LazyKt.lazy(() -> "value " + calls.incrementAndGet());
        assertFalse(lazy.isInitialized());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertTrue(lazy.isInitialized());
        assertEquals(1, calls.get());
    }

    @Test
    public void everyModeKeepsItsFirstValueAndSynchronizedRunsOnceAcrossThreads() throws Exception {
        for (LazyThreadSafetyMode mode : LazyThreadSafetyMode.values()) {
            AtomicInteger calls = new AtomicInteger();
            // A null result must still mark the value as initialized, so the second getValue does
            // not compute again.
            Lazy<Object> nullValue = LazyImpl.lazy(mode, () -> {
                calls.incrementAndGet();
                return null;
            });
            assertNull(nullValue.getValue());
            assertNull(nullValue.getValue());
            assertTrue(mode.name(), nullValue.isInitialized());
            assertEquals(mode.name(), 1, calls.get());
        }

        AtomicInteger calls = new AtomicInteger();
        Lazy<Integer> shared = LazyImpl.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            try {
                // The 50 ms sleep keeps the first computation running while the other threads call
                // getValue.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return calls.incrementAndGet();
        });
        // The latch releases all four threads together.
        CountDownLatch start = new CountDownLatch(1);
        Thread[] threads = new Thread[4];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException ignored) {
                }
                // A failed assertion inside a thread does not fail the test by itself; the count
                // checked after the joins does.
                assertEquals(Integer.valueOf(1), shared.getValue());
            });
            threads[i].start();
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(1, calls.get());
    }

    @Test
    public void shiftsCutBackToByteAndShortAndKeepTheSign() {
        // 0x40 << 1 is 0x80, which as a byte is -128.
        assertEquals((byte) 0x80, ShiftOpsKt.shl((byte) 0x40, 1));
        // 0x40 << 2 is 0x100, whose low byte is 0.
        assertEquals((byte) 0, ShiftOpsKt.shl((byte) 0x40, 2));
        // -4 >> 1 is -2, because the shift keeps the sign bit.
        assertEquals((byte) -2, ShiftOpsKt.shr((byte) -4, 1));
        // 0x4000 << 2 is 0x10000, whose low 16 bits are 0.
        assertEquals((short) 0, ShiftOpsKt.shl((short) 0x4000, 2));
        assertEquals((short) -0x2000, ShiftOpsKt.shr((short) -0x4000, 1));
    }
}

/*
 * Builds a Lazy for a LazyThreadSafetyMode and holds the three kinds it can return. Each keeps its
 * value in a field that starts at the private UNSET sentinel, so a computed null is told apart
 * from no value yet, and drops its initializer once a value is stored. The one-argument lazy uses
 * SYNCHRONIZED.
 */
package util.compat;

import annotations.NotNull;
import functions.Function0;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The Lazy of each thread-safety mode. A value of null counts as computed.
 */
final class LazyImpl {

    private static final Object UNSET = new Object();

    private LazyImpl() {
    }

    @NotNull
    static <T> Lazy<T> lazy(@NotNull Function0<? extends T> initializer) {
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    @NotNull
    static <T> Lazy<T> lazy(@NotNull LazyThreadSafetyMode mode, @NotNull Function0<? extends T> initializer) {
        // The mode's ordinal is mapped through LazyModeMap.CASE_BY_MODE to a case number; any
        // number other than 1 to 3 throws.
        switch (LazyModeMap.CASE_BY_MODE[mode.ordinal()]) {
            case 1:
                return new SynchronizedLazy<>(initializer);
            case 2:
                return new PublicationLazy<>(initializer);
            case 3:
                return new UnsafeLazy<>(initializer);
            default:
                throw new IllegalArgumentException("Unknown mode: " + mode);
        }
    }

    /**
     * Runs the initializer once under a lock; other threads wait for its value.
     */
    private static final class SynchronizedLazy<T> implements Lazy<T> {
        private Function0<? extends T> initializer;
        private volatile Object value = UNSET;

        SynchronizedLazy(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T getValue() {
            // The volatile field is read once without the lock, so after the value is set no call
            // takes the lock.
            Object v = value;
            if (v != UNSET) {
                return (T) v;
            }
            synchronized (this) {
                // Checked again under the lock, as another thread may have stored the value while
                // this one waited. If the initializer throws, value stays UNSET and the
                // initializer is kept, so a later call tries again.
                if (value == UNSET) {
                    value = initializer.invoke();
                    // The initializer is not needed again once a value is stored.
                    initializer = null;
                }
                return (T) value;
            }
        }

        @Override
        public boolean isInitialized() {
            return value != UNSET;
        }
    }

    /**
     * Threads that meet an unset value may each run the initializer; the first value stored is
     * the one every caller gets.
     */
    private static final class PublicationLazy<T> implements Lazy<T> {
        private volatile Function0<? extends T> initializer;
        private final AtomicReference<Object> value = new AtomicReference<>(UNSET);

        PublicationLazy(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T getValue() {
            Object v = value.get();
            if (v != UNSET) {
                return (T) v;
            }
            Function0<? extends T> init = initializer;
            // The initializer is read into a local first; null means some thread has already
            // stored a value, which the get below returns.
            if (init != null) {
                // Several threads may run init at once; compareAndSet keeps only the first result,
                // and the others drop theirs and return the stored one.
                if (value.compareAndSet(UNSET, init.invoke())) {
                    initializer = null;
                }
            }
            return (T) value.get();
        }

        @Override
        public boolean isInitialized() {
            return value.get() != UNSET;
        }
    }

    /**
     * No guard: for use from one thread only.
     */
    private static final class UnsafeLazy<T> implements Lazy<T> {
        private Function0<? extends T> initializer;
        private Object value = UNSET;

        UnsafeLazy(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T getValue() {
            // A throwing initializer leaves value UNSET, so the next call runs it again.
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }

        @Override
        public boolean isInitialized() {
            return value != UNSET;
        }
    }
}

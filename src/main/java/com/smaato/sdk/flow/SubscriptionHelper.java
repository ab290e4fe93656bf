package com.smaato.sdk.flow;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks requests and keeps count of demand for the operators.
 */
final class SubscriptionHelper {

    /**
     * Stands for "no upstream yet"; requests and cancels on it do nothing.
     */
    static final Subscription EMPTY = new Subscription() {
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
        }
    };

    private SubscriptionHelper() {
    }

    /**
     * A request must be for at least one item; otherwise the subscriber gets an
     * IllegalArgumentException and false comes back.
     */
    static boolean validate(Subscriber<?> subscriber, long n) {
        if (n <= 0) {
            subscriber.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    /**
     * Hands the subscriber an empty subscription and then the error.
     */
    static void error(Subscriber<?> subscriber, Throwable error) {
        subscriber.onSubscribe(EMPTY);
        subscriber.onError(error);
    }

    static void cancel(AtomicReference<Subscription> upstream) {
        upstream.get().cancel();
    }

    /**
     * Adds n to the demand; Long.MAX_VALUE stands for unbounded and is never exceeded.
     */
    static void add(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            long sum = current + n;
            if (sum < 0) {
                sum = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(current, sum)) {
                return;
            }
        }
    }

    /**
     * Takes n delivered items off the demand, unless the demand is unbounded.
     */
    static void produced(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            long left = Math.max(0L, current - n);
            if (requested.compareAndSet(current, left)) {
                return;
            }
        }
    }
}

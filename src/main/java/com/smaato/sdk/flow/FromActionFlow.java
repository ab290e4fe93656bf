/*
 * Runs an action and then completes, without emitting values. Subscribing only hands over a
 * subscription; the action runs when the subscriber requests, so nothing happens until then, and a
 * throwing action ends the stream with its error instead of completion.
 */
package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

final class FromActionFlow<T> extends Flow<T> {

    private final Action0 action;

    FromActionFlow(Action0 action) {
        this.action = action;
    }

    @Override
    final void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        subscriber.onSubscribe(new FromActionSubscription<>(subscriber, action));
    }

    static final class FromActionSubscription<T> implements Subscription {

        private final Subscriber<? super T> downstream;
        private final Action0 action;

        FromActionSubscription(Subscriber<? super T> downstream, Action0 action) {
            this.downstream = downstream;
            this.action = action;
        }

        /**
         * Holds no state, so cancelling stops nothing; a later request still runs the action.
         */
        @SuppressWarnings("EmptyMethod")
        @Override
        public final void cancel() {
        }

        @Override
        public final void request(long n) {
            // No flag records a run, so each request that validate accepts runs the action and
            // signals completion again.
            if (SubscriptionHelper.validate(downstream, n)) {
                try {
                    action.invoke();
                } catch (Throwable e) {
                    ExceptionReporter.report(e);
                    downstream.onError(e);
                    return;
                }
                downstream.onComplete();
            }
        }
    }
}

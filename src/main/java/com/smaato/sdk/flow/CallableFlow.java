/*
 * Runs a callable synchronously when the subscriber requests data, delivering its result through
 * the Flow subscriber protocol. Subscribing only hands the subscriber a MaybeSubscription, and the
 * callable runs inside request() once SubscriptionHelper.validate accepts the demand. A non-null
 * result is followed by completion, a null result completes empty, and a thrown exception is
 * reported and sent as onError instead.
 */
package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

final class CallableFlow<T> extends Flow<T> {

    private final Callable<? extends T> callable;

    CallableFlow(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    final void subscribeActual(@NonNull Subscriber<? super T> s) {
        if (s == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        // Nothing runs at subscribe time: the work waits for the subscriber to call request on
        // this subscription.
        s.onSubscribe(new MaybeSubscription<>(
                s,
                callable
        ));
    }

    static final class MaybeSubscription<T> implements Subscription {

        private final Subscriber<? super T> s;
        private final Callable<? extends T> callable;

        MaybeSubscription(Subscriber<? super T> s, Callable<? extends T> callable) {
            this.s = s;
            this.callable = callable;
        }

        @Override
        public final void request(long n) {
            if (!SubscriptionHelper.validate(s, n)) {
                return;
            }
            T value;
            try {
                // The callable runs on the thread calling request, so a slow callable blocks that
                // caller.
                value = callable.call();
            } catch (Throwable throwable) {
                ExceptionReporter.report(throwable);
                s.onError(throwable);
                return;
            }
            // A null result yields an empty flow: no onNext, only onComplete.
            if (value != null) {
                s.onNext(value);
            }
            s.onComplete();
        }

        @Override
        public final void cancel() {
            // Nothing to cancel: the value is produced synchronously in request()
        }
    }
}

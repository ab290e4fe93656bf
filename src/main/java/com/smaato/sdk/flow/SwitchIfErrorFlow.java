/*
 * Subscribes to a source and, if the source fails, subscribes the same subscriber object to the
 * publisher that the fallback function builds from the error. That object is also the single
 * subscription the downstream sees. The first onSubscribe passes it downstream, and a later one,
 * from the fallback, cancels the previous upstream and re-requests the demand tracked in
 * requested. Only the first error triggers the fallback, and a second error goes downstream as is.
 * The cancelled and done flags stop further delivery after cancellation or a terminal signal.
 */
package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

final class SwitchIfErrorFlow<T> extends Flow<T> {

    private final Publisher<T> source;
    private final Function1<? super Throwable, ? extends Publisher<? extends T>> fallbackFunction;

    SwitchIfErrorFlow(
            Publisher<T> source,
            Function1<? super Throwable, ? extends Publisher<? extends T>> fallbackFunction) {
        this.source = source;
        this.fallbackFunction = fallbackFunction;
    }

    @Override
    final void subscribeActual(@NonNull Subscriber<? super T> s) {
        if (s == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        source.subscribe(new SwitchIfErrorSubscriber<>(
                s,
                fallbackFunction
        ));
    }

    static final class SwitchIfErrorSubscriber<T> implements
            Subscriber<T>,
            Subscription {

        /**
         * Starts as the EMPTY sentinel so onSubscribe can tell the first upstream, the source,
         * from a replacement, the fallback.
         */
        private final AtomicReference<Subscription> upstream = new AtomicReference<>(SubscriptionHelper.EMPTY);
        /**
         * Demand is added on each request and passed to SubscriptionHelper.produced after each
         * delivered item, so a fallback can be asked for what is still outstanding.
         */
        private final AtomicLong requested = new AtomicLong();

        private final Subscriber<? super T> downstream;
        private final Function1<? super Throwable, ? extends Publisher<? extends T>> fallbackFunction;
        private volatile boolean cancelled;
        private volatile boolean done;
        /**
         * Non-null once the first error has triggered the switch to the fallback.
         */
        private volatile Throwable error;

        SwitchIfErrorSubscriber(Subscriber<? super T> downstream, Function1<? super Throwable, ? extends Publisher<? extends T>> fallbackFunction) {
            this.downstream = downstream;
            this.fallbackFunction = fallbackFunction;
        }

        @Override
        public final void cancel() {
            // After cancellation or a terminal signal, upstream is not cancelled again.
            if (cancelled || done) {
                return;
            }
            SubscriptionHelper.cancel(upstream);
            cancelled = true;
        }

        @Override
        public final void onComplete() {
            if (cancelled || done) {
                return;
            }
            downstream.onComplete();
            done = true;
        }

        @Override
        public final void onError(@NonNull Throwable t) {
            if (t == null) {
                throw new NullPointerException("'e' specified as non-null is null");
            }
            // Signals arriving after termination go to FlowPlugins rather than downstream.
            if (cancelled || done) {
                FlowPlugins.onError(t);
                return;
            }
            // A second error (from the fallback) is passed downstream as is
            if (error != null) {
                downstream.onError(t);
                done = true;
                return;
            }
            // Recorded before building the fallback so an error from the fallback takes the
            // pass-through branch above.
            error = t;
            Publisher<? extends T> fallback;
            try {
                fallback = fallbackFunction.apply(t);
            } catch (Throwable throwable) {
                ExceptionReporter.report(throwable);
                // If no fallback can be built, upstream is cancelled and downstream receives the
                // function's exception instead of the original error.
                SubscriptionHelper.cancel(upstream);
                downstream.onError(throwable);
                return;
            }
            // The fallback then calls onSubscribe on this object, which swaps the upstream and
            // renews demand.
            fallback.subscribe(this);
        }

        @Override
        public final void onNext(@NonNull T t) {
            if (t == null) {
                throw new NullPointerException("'value' specified as non-null is null");
            }
            if (cancelled || done) {
                return;
            }
            downstream.onNext(t);
            SubscriptionHelper.produced(requested, 1L);
        }

        @Override
        public final void onSubscribe(@NonNull Subscription s) {
            if (s == null) {
                throw new NullPointerException("'s' specified as non-null is null");
            }
            // The replaced upstream is cancelled before the swap.
            Subscription currentSubscription = upstream.get();
            if (SubscriptionHelper.EMPTY != currentSubscription) {
                currentSubscription.cancel();
            }
            // Only the caller whose swap succeeds goes on to signal downstream or request data.
            if (upstream.compareAndSet(currentSubscription, s)) {
                // Downstream receives this wrapper, not the raw source subscription, so its
                // requests keep reaching whichever upstream is current.
                if (SubscriptionHelper.EMPTY == currentSubscription) {
                    downstream.onSubscribe(this);
                }
                else {
                    // The fallback is asked for the demand recorded so far, and nothing is
                    // requested when that is zero.
                    if (requested.get() > 0) {
                        s.request(requested.get());
                    }
                }
            }
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(downstream, n)) {
                // Demand is recorded before forwarding so that a later switch can replay it to the
                // fallback.
                SubscriptionHelper.add(requested, n);
                upstream.get().request(n);
            }
        }
    }
}

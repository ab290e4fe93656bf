/*
 * Passes a source's signals to a downstream subscriber unchanged, while running one callback when
 * the subscription arrives and another when the stream ends by error or completion.
 * subscribeActual wraps each downstream subscriber in an inner subscriber, which reaches both
 * callbacks through its parent flow, so every subscription shares the same two actions. onNext
 * passes values straight through. A terminate action that throws replaces the ending signal:
 * downstream gets that throwable through onError instead of the original error or completion.
 */
package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

final class DoOnLifecycleFlow<T> extends Flow<T> {

    private final Publisher<T> source;

    private final Action1<? super Subscription> onSubscribeAction;

    private final Action0 onTerminateAction;

    DoOnLifecycleFlow(Publisher<T> source,
                      Action1<? super Subscription> onSubscribeAction,
                      Action0 onTerminateAction) {
        this.source = source;
        this.onSubscribeAction = onSubscribeAction;
        this.onTerminateAction = onTerminateAction;
    }

    @Override
    final void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        // A new wrapper is made per subscriber, and nothing runs here until the source calls
        // onSubscribe on it.
        source.subscribe(new DoOnLifecycleSubscriber<>(subscriber, this));
    }

    static final class DoOnLifecycleSubscriber<T> implements Subscriber<T> {

        private final Subscriber<? super T> downstream;
        private final DoOnLifecycleFlow<T> parent;

        DoOnLifecycleSubscriber(Subscriber<? super T> downstream, DoOnLifecycleFlow<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public final void onSubscribe(@NonNull Subscription subscription) {
            if (subscription == null) {
                throw new NullPointerException("'s' specified as non-null is null");
            }
            // If the subscribe action throws, the subscription is cancelled and downstream never
            // receives it. The throwable is handed to SubscriptionHelper.error instead.
            try {
                parent.onSubscribeAction.invoke(subscription);
            } catch (Throwable e) {
                ExceptionReporter.report(e);
                subscription.cancel();
                SubscriptionHelper.error(downstream, e);
                return;
            }

            // Reached only when the action returned normally; downstream gets the source's own
            // subscription, so its request and cancel calls go straight to the source.
            downstream.onSubscribe(subscription);
        }

        @Override
        public final void onNext(@NonNull T value) {
            if (value == null) {
                throw new NullPointerException("'value' specified as non-null is null");
            }
            downstream.onNext(value);
        }

        @Override
        public final void onError(@NonNull Throwable error) {
            if (error == null) {
                throw new NullPointerException("'e' specified as non-null is null");
            }
            // The terminate action runs before downstream is signalled; if it throws, only its
            // throwable reaches downstream and the original error is dropped.
            try {
                parent.onTerminateAction.invoke();
            } catch (Throwable e) {
                ExceptionReporter.report(e);
                downstream.onError(e);
                return;
            }
            downstream.onError(error);
        }

        @Override
        public final void onComplete() {
            // Same order as onError: a throwing action turns completion into an error.
            try {
                parent.onTerminateAction.invoke();
            } catch (Throwable e) {
                ExceptionReporter.report(e);
                downstream.onError(e);
                return;
            }
            downstream.onComplete();
        }
    }
}

/*
 * Signals an error without any values, asking the supplier for a new throwable on every
 * subscription.
 */
package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

final class ErrorFlow<T> extends Flow<T> {

    private final Callable<? extends Throwable> errorSupplier;

    ErrorFlow(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    final void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        // onSubscribe comes before the error so the subscriber has its subscription before any
        // terminal signal.
        subscriber.onSubscribe(new ErrorSubscription(this));

        // Anything thrown while obtaining or delivering the error is delivered downstream instead
        try {
            subscriber.onError(errorSupplier.call());
        } catch (Throwable e) {
            ExceptionReporter.report(e);
            subscriber.onError(e);
        }
    }
}

package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

/**
 * The base of the operators: subscribe hands each subscriber to the operator's subscribeActual.
 */
public abstract class Flow<T> implements Publisher<T> {

    @Override
    public final void subscribe(@NonNull Subscriber<? super T> subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("'s' specified as non-null is null");
        }
        subscribeActual(subscriber);
    }

    abstract void subscribeActual(@NonNull Subscriber<? super T> subscriber);
}

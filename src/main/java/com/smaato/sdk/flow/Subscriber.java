package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

/**
 * Receives a subscription first, then items, then at most one of onError and onComplete.
 */
public interface Subscriber<T> {
    void onSubscribe(@NonNull Subscription subscription);

    void onNext(@NonNull T value);

    void onError(@NonNull Throwable error);

    void onComplete();
}

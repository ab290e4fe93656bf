package com.smaato.sdk.flow;

import androidx.annotation.NonNull;

/**
 * A source of items that a Subscriber subscribes to.
 */
public interface Publisher<T> {
    void subscribe(@NonNull Subscriber<? super T> subscriber);
}

package com.smaato.sdk.flow;

/**
 * The link between a Publisher and its Subscriber: asks for n more items, or cancels.
 */
public interface Subscription {
    void request(long n);

    void cancel();
}

package com.smaato.sdk.flow;

/**
 * The subscription that an error-only flow hands over: there is nothing to request or cancel.
 */
final class ErrorSubscription implements Subscription {

    ErrorSubscription(Publisher<?> source) {
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}

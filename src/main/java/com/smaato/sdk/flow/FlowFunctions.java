/*
 * Holds shared stateless no-op actions and an identity function. The unchecked casts are harmless
 * because these ignore their argument or return it unchanged, whatever type the caller asks for.
 */
package com.smaato.sdk.flow;

abstract class FlowFunctions {

    private static final Action0 EMPTY_ACTION = () -> {};

    private static final Action1<?> EMPTY_CONSUMER = t -> {};

    private static final Function1<?, ?> IDENTITY = IdentityFunction.INSTANCE;

    static Action0 emptyAction() {
        return EMPTY_ACTION;
    }

    @SuppressWarnings("unchecked")
    static <T> Action1<T> emptyConsumer() {
        return (Action1<T>) EMPTY_CONSUMER;
    }

    @SuppressWarnings("unchecked")
    static <T> Function1<T, T> identity() {
        return (Function1<T, T>) IDENTITY;
    }
}

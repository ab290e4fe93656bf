/*
 * Enum singleton: one shared, stateless instance serves every identity mapping.
 */
package com.smaato.sdk.flow;

/**
 * Gives back its argument.
 */
enum IdentityFunction implements Function1<Object, Object> {
    INSTANCE;

    @Override
    public Object apply(Object value) {
        return value;
    }
}

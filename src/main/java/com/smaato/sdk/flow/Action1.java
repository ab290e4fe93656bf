/*
 * A one-argument callback whose invoke may throw any Throwable, checked ones included.
 */
package com.smaato.sdk.flow;

public interface Action1<T> {
    void invoke(T value) throws Throwable;
}

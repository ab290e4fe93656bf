/*
 * Maps a value to a result; apply may throw any Throwable.
 */
package com.smaato.sdk.flow;

public interface Function1<T, R> {
    R apply(T value) throws Throwable;
}

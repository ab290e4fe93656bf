/*
 * A no-argument callback whose invoke may throw any Throwable, checked ones included.
 */
package com.smaato.sdk.flow;

public interface Action0 {
    void invoke() throws Throwable;
}

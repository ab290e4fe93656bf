/*
 * Non-instantiable entry point whose lazy method builds a Lazy from an initializer by delegating
 * to LazyImpl.lazy.
 */
package util.compat;

import annotations.NotNull;
import functions.Function0;

public final class LazyKt extends LazyBase {

    private LazyKt() {
    }

    @NotNull
    public static <T> Lazy<T> lazy(@NotNull Function0<? extends T> initializer) {
        return LazyImpl.lazy(initializer);
    }
}

package util.compat;

/**
 * The base of LazyKt.
 */
public class LazyBase {
}

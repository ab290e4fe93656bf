package util.compat;

/**
 * The base of MutableListKt.
 */
public class ListBase {
}

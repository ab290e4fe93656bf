package util.compat;

/**
 * The base of ReadOnlyListKt.
 */
public class CollectionBase {
}

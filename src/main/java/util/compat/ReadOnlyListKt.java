/*
 * Non-instantiable holder that adds no members beyond those inherited from CollectionBase.
 */
package util.compat;

public final class ReadOnlyListKt extends CollectionBase {

    private ReadOnlyListKt() {
    }
}

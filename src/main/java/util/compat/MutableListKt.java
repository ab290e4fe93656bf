/*
 * Non-instantiable holder that adds no members beyond those inherited from ListBase.
 */
package util.compat;

public final class MutableListKt extends ListBase {

    private MutableListKt() {
    }
}

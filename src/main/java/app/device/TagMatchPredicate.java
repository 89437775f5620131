/*
 * Matches a TagItem whose name equals the stored value; any mode, 0 included, runs the same test.
 */
package app.device;

import java.util.function.Predicate;

public final class TagMatchPredicate implements Predicate {

    public final int mode;
    public final String value;

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
            default:
                // A null value throws NullPointerException, a null tag name just gives false, and
                // a non-TagItem throws ClassCastException.
                return this.value.equals(((TagItem) obj).name);
        }
    }

    public TagMatchPredicate(String str, int i) {
        this.mode = i;
        this.value = str;
    }
}

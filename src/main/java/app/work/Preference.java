/*
 * Immutable pair of a String key and a nullable Long value, with value-based equality, hashing and
 * a readable toString.
 */
package app.work;

public final class Preference {

    public final String key;

    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        // The key is dereferenced directly, so hashCode needs a non-null key, while a null value
        // adds 0. Example: key "a" (hash 97) with null value gives 97 * 31 + 0 = 3007.
        int result = this.key.hashCode();
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }

    /**
     * Equal only to another Preference whose key and value both match under the same comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Preference)) {
            return false;
        } else {
            Preference preference = (Preference)other;
            if (!g8.d_2.c(this.key, preference.key)) {
                return false;
            } else {
                return g8.d_2.c(this.value, preference.value);
            }
        }
    }
}

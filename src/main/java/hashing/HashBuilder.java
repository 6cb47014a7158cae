package hashing;

/**
 * Folds int parts into one hash the way List.hashCode does: each part gives value = 31 * value +
 * part, starting from 0. The entities seed it with 1 before adding their own fields.
 */
public final class HashBuilder {

    public int value;

    public HashBuilder add(int part) {
        value = 31 * value + part;
        return this;
    }

    public HashBuilder append(int part) {
        return add(part);
    }

    /**
     * Adds the object's hash, or 0 for null.
     */
    public HashBuilder append(Object part) {
        return add(part == null ? 0 : part.hashCode());
    }
}

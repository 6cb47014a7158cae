package functions;

/**
 * Single-argument predicate whose test may throw a checked exception.
 */
public interface Condition<T> {

    /**
     * Test the given input value and return a boolean.
     *
     * @param t the value
     * @return the boolean result
     * @throws Exception on error
     */
    boolean test(T t) throws Exception;
}

package functions;

/**
 * Two-argument predicate whose test may throw a checked exception.
 */
public interface BiCondition<T1 ,T2> {

    /**
     * Test the 2 given values and returns a boolean.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the boolean result.
     * @throws Exception on error
     */
    boolean test(T1 t1, T2 t2) throws Exception;

}

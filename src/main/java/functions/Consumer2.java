package functions;

/**
 * Mapping function from T to R that may throw a checked exception.
 */
public interface Consumer2<T, R> extends io.reactivex.functions.Function<T, R> {

    /**
     * Apply some calculation to the input value and return some other value.
     *
     * @param t the input value
     * @return the output value
     * @throws Exception on error
     */
    R apply(@io.reactivex.annotations.Nullable T t) throws Exception;
}

/*
 * Function type whose apply may throw any Throwable, checked exceptions included.
 */
package functions;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}

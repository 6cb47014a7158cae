/*
 * Wraps one CartSubject of Integer values in a public final field.
 */
package app.league;

import subjects.CartSubject;

public class IntegerSubject {

        public final CartSubject<Integer> integerChannel = new CartSubject<Integer>();

        public IntegerSubject() {

        }
}

/*
 * Declares a final class with no members of its own that extends AssumptionFailureException.
 */
package fensatro.database;

import app.exception.AssumptionFailureException;

public final class FensatroDatabaseImpl extends AssumptionFailureException {
}

/*
 * Enumerates three discriminator modes; $ENTRIES holds an entries list built from values().
 */
package json;

import common.AnalyticsHolder;

import kotlin.enums.EnumEntries;

public enum ClassDiscriminatorMode {
    NONE,

    ALL_JSON_OBJECTS,

    POLYMORPHIC;

    private static final EnumEntries $ENTRIES = AnalyticsHolder.enumEntries(values());
}

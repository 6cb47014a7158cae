/*
 * A TypedRegistry fixed to AdRequest entries, adding no members of its own.
 */
package ui.ads;

import adtypes.AdRequest;

import registry.TypedRegistry;

public final class AdRequestRegistry extends TypedRegistry<AdRequest> {
}

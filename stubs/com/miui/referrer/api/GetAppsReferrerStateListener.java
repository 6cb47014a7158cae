// Stand-in for the Xiaomi GetApps referrer library's state listener (no registry serves that
// library): the attribution SDK (AppsFlyer, real) implements it in a class it loads at start and
// only calls the library when its client class is present, which it is not here.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
}

// Stand-in for the Cast SDK's com.google.android.gms.cast.framework.CastButtonFactory (no Cast
// devices here): the button is left as it is, with no route selector.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}

/*
 * Defers one of three multi-argument calls as a Runnable: two on MediaLibraryServiceLegacyStub and
 * one that builds a SessionToken from a compat token. The constructors place arguments into shared
 * slots and run reads them back in the order each kind needs, so slot positions must stay in step
 * between constructor and switch.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class i3_2 implements Runnable {
  // Selects which call run() makes; the token constructor always uses 2.
  public final int a;
  public final Context b;
  public final Object f;
  public final Object c;
  public final Object d;
  public final Object g;

  public i3_2(Context context, String name, MediaSessionCompat.Token token, MediaControllerCompat controller, SettableFuture tokenFuture) {
    this.a = 2;
    this.b = context;
    // The name goes to f and the token to c, matching how the default branch reads third and
    // first.
    this.f = name;
    this.c = token;
    this.d = controller;
    this.g = tokenFuture;
  }

  public i3_2(
          MediaLibraryServiceLegacyStub stub, Object first, Object second, Object third, Object fourth, int kind)

  {
    this.a = kind;
    // The stub is kept in the Context-typed field b, which run casts back for kinds 0 and 1; any
    // other kind passed here reaches the token branch and uses it as a Context.
    this.b = stub;
    this.c = first;
    this.d = second;
    this.f = third;
    this.g = fourth;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.a;
    Object fourth = this.g;
    Object third = this.f;
    Object second = this.d;
    Object first = this.c;
    Context context = this.b;
    switch (kind) {
      case 0:
        {
          MediaLibraryServiceLegacyStub stub = (MediaLibraryServiceLegacyStub) context;
          MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) first;
          MediaBrowserServiceCompat.Result result = (MediaBrowserServiceCompat.Result) second;
          String text = (String) third;
          // The Bundle from the fourth slot is passed first, ahead of the result, stub, controller
          // and text.
          MediaLibraryServiceLegacyStub.j((Bundle) fourth, result, stub, controllerInfo, text);
          return;
        }
      case 1:
        MediaLibraryServiceLegacyStub.g((MediaLibraryServiceLegacyStub) context,
                (AtomicInteger) first, (ImmutableList) second, (List) third,
                (SettableFuture) fourth);
        return;
      default:
        SessionToken.a(context, (String) third, (MediaSessionCompat.Token) first,
                (MediaControllerCompat) second, (SettableFuture) fourth);
        return;
    }
  }
}

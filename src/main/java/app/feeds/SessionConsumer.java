/*
 * One ic.d_2 with two behaviours chosen by kind. With kind 0, the value is a KSession passed to
 * the sink's b, followed by a. Any other kind treats the target as a NewsCategoryFragment and sets
 * its progressContainer visibility to 8 (View.GONE), ignoring the Throwable. The target's type
 * must match the kind, or the cast fails.
 */
package app.feeds;

import app.news2.NewsCategoryFragment;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession;

public final class SessionConsumer implements ic.d_2 {
   public final int kind;
   public final Object target;

   @Override
   public final void accept(Object value) {
       switch (this.kind) {
           case 0: {
               KSession session = (KSession) value;
               pc.d_2.a_2 sink = (pc.d_2.a_2) this.target;
               sink.b(session);
               sink.a();
               break;
           }

           default: {
               NewsCategoryFragment fragment = (NewsCategoryFragment) this.target;
               Throwable throwable = (Throwable) value;
               fragment.progressContainer.setVisibility(8);
               break;
           }
       }
   }

   public SessionConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}

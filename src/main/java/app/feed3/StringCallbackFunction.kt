/*
 * Ignores the received string and refreshes the MatchViewModel it holds.
 */
package app.feed3

class StringCallbackFunction(val presenter: MatchViewModel) : Function1<String, Unit> {
   override fun invoke(value: String) {
      MatchViewModel.refresh(this.presenter)
   }
}

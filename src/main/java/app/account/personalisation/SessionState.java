/*
 * Bundles a session contract and its presenter with a DisposableBag that each instance creates for
 * itself, so every SessionState starts with an empty bag of its own.
 */
package app.account.personalisation;

import app.disposable.DisposableBag;

public final class SessionState {

    public final AccountViewContract session;
    public final PersonalisationPresenter view;
    public final DisposableBag disposables;

    public SessionState(AccountViewContract session, AccountPersonalisationPresenter view) {
        this.session = session;
        this.view = view;
        this.disposables = new DisposableBag();
    }
}

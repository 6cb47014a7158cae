// Stand-in for RxJava 2's PublishSubject under the name SsoManager gives its name, message and
// logged-in streams: an app.subjects.Subject (post() and onNext() publish).
package app.events;

public class EventSubject<T> extends app.subjects.Subject<T> {
}

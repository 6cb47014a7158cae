// Stand-in for EventBus's org.greenrobot.eventbus.EventBus under its R8 name; it wraps the real
// default bus in `real`, so subscribers registered here get what the app posts on
// EventBus.getDefault(): static b() is getDefault(), e(subscriber) isRegistered, k(subscriber)
// register, m(subscriber) unregister.
package ui;

import org.greenrobot.eventbus.EventBus;

public final class b_2 {
    private static volatile b_2 defaultInstance;

    public final EventBus real;

    public b_2(EventBus real) {
        this.real = real;
    }

    public static b_2 b() {
        if (defaultInstance == null) {
            defaultInstance = new b_2(EventBus.getDefault());
        }
        return defaultInstance;
    }

    public boolean e(Object subscriber) {
        return real.isRegistered(subscriber);
    }

    public void k(Object subscriber) {
        real.register(subscriber);
    }

    public void m(Object subscriber) {
        real.unregister(subscriber);
    }
}

// Stand-in for EventBus's annotation org.greenrobot.eventbus.Subscribe under its R8 name. It is
// the real annotation under this name, so EventBus finds the methods that carry it.
package ui

typealias i_2 = org.greenrobot.eventbus.Subscribe

/*
 * Builds a callback that, when invoked, reports a notification open with its message ID,
 * notification ID and open date through the service from the store's provider; if createService
 * returns null, nothing is sent.
 */
package push

private fun NotificationOpenTracker(
    tracker: push2.PushStore,
    eventName: String,
    messageId:String,
    notificationId:String,
    openDate:Long) = { token: String ->

    tracker.serviceProvider.createService(null)?.openNotification(
        eventName,
        hashMapOf<String, Any>(
            "id" to messageId,
            "notificationId" to notificationId,
            "openDate" to openDate
        )
    )
}

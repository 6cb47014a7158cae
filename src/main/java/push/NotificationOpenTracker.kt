package push

/**
 * The token argument goes unused; nothing is sent if getService returns null.
 */
private fun NotificationOpenTracker(
    tracker: CartRepository,
    eventName: String,
    messageId:String,
    notificationId:String,
    openDate:Long) = { token: String ->

    tracker.serviceProvider.getService(null)?.openNotification(
        eventName,
        hashMapOf<String, Any>(
            "id" to messageId,
            "notificationId" to notificationId,
            "openDate" to openDate
        )
    )
}

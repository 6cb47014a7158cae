package network

/**
 * The push service's answer to a notification-open ping (push.PingSuccessLogger).
 */
class PingResponse

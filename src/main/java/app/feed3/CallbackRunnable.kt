package app.feed3

import app.sso.SsoRepository
import functions.ActionCallback

class CallbackRunnable(private val id: Int, private val source: Any?, private val payload: Any?) : ActionCallback {
    public override fun run() {
        if (id == 0) {
            val preview = source as LineupPresenter?
            val callBack = payload as LineupPresenter.LineupListener?
            preview!!.updateState()
            callBack?.onComplete()
        } else {
            // Any id but 0 treats source as an SsoRepository and removes payload, a user id, from
            // its userInfoCache.
            val repository = source as SsoRepository?
            repository!!.userInfoCache.remove(payload as String)
        }
    }
}

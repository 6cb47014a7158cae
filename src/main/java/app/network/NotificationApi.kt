/*
 * Declares two calls keyed by club tag: a notification open sent with a map body, and a device
 * registration sent as a JsonObject that yields RegistrationResult.
 */
package app.network

import app.register.RegistrationResult
import com.google.gson.JsonObject
import io.reactivex.l_2
import tf.g0_2
import vm.o_2
import vm.s_2
import java.util.HashMap

interface NotificationApi {

    @o_2("notification/open/{tag}")
    fun openNotification(
        @s_2("tag") club_tag: String,
        @vm.a_2 body: HashMap<String, Any>
    ): l_2<g0_2>

    @o_2("notification/register/{tag}")
    fun registerDevice(
        @s_2("tag") club_tag: String,
        @vm.a_2 registerDeviceData: JsonObject
    ): l_2<RegistrationResult>
}

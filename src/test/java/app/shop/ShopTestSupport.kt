package app.shop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.login2.LoginFragment2
import app.session.AuthSession
import de.galvovio.west_ham_united.ui.login_register.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** What the shop tests of issue 15 share: the runner, the wait, the texts on screen and carts made on the stand-in. */
object ShopTestSupport {
    /** As in ShopCategoryTest: the sandbox loads kotlin.* itself, for the app's kotlin.jvm.internal.h_2. */
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun createClassLoaderConfig(method: org.junit.runners.model.FrameworkMethod?) =
            org.robolectric.internal.bytecode.InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .apply { packagesToNotAcquire.remove("kotlin.") }.build()
    }

    /** Idles the main looper until the condition holds or 30 s pass. */
    fun waitFor(what: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(what(), condition())
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** One operation sent straight to the stand-in, as the shop's other screens send it; its data. */
    fun graphql(server: ContentServer, operation: String, variables: String): JsonObject {
        val connection = URL(server.baseUrl() + "graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"operationName\":\"$operation\",\"variables\":$variables}".toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    /** A guest cart on the stand-in holding these lines (sku to quantity); its id. */
    fun guestCart(server: ContentServer, vararg lines: Pair<String, Int>): String {
        val id = graphql(server, "CreateCart", "{}")["createEmptyCart"].asString
        for ((sku, quantity) in lines) graphql(server, "AddProductToCartMutation", "{\"cartID\":\"$id\",\"sku\":\"$sku\",\"quantity\":$quantity}")
        return id
    }

    /** A fan registered on the stand-in's SSO and signed in through the app's login screen, as SignInTest does. */
    fun signIn(server: ContentServer) {
        fun post(path: String, form: String): Int {
            val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            return connection.responseCode
        }
        post("sso/verification", "identifier_type=email&identifier=fan@example.com")
        val code = server.kept("sso_codes")[0].asJsonObject["code"].asString
        assertEquals(200, post("sso/token", "client_id=android&grant_type=register&email=fan@example.com"
            + "&password=secret123&first_name=Sam&last_name=Fan&birthdate=1990-01-01&code=$code"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.fragments.filterIsInstance<LoginFragment2>().single()
        page.binding.emailEditText.setText("fan@example.com")
        page.binding.continueButton.performClick()
        waitFor({ "no password step" }) { page.binding.loginButton.visibility == View.VISIBLE }
        page.binding.passwordEditText.setText("secret123")
        page.binding.loginButton.performClick()
        waitFor({ server.requests().toString() }) { AuthSession.instance?.isLoggedIn() == true }
    }
}

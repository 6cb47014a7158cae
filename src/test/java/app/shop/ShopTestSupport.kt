package app.shop

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import server.ContentServer
import java.net.HttpURLConnection
import java.net.URL

/** What the shop tests share: carts made on the stand-in. */
object ShopTestSupport {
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
}

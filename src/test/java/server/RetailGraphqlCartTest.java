package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The retail GraphQL stand-in's cart: each mutation changes the cart it answers, and paid orders are refused. */
public class RetailGraphqlCartTest {
    private final RetailGraphql graphql;

    public RetailGraphqlCartTest() throws Exception {
        graphql = new RetailGraphql(JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(ContentServer.defaultDataDir().getPath(), "retail.json")))));
    }

    private JsonObject answer(String operation, String variables) {
        return graphql.answer(JsonParser.parseString(
                "{\"operationName\":\"" + operation + "\",\"variables\":" + variables + "}")).getAsJsonObject();
    }

    @Test
    public void cartMutationsChangeTheCartTheyAnswer() {
        String id = answer("CreateCart", "{}").getAsJsonObject("data").get("createEmptyCart").getAsString();
        String vars = "{\"cartID\":\"" + id + "\",\"sku\":\"MUG\",\"cartItemUID\":\"MUG\",\"quantity\":";

        JsonObject added = answer("AddProductToCartMutation", vars + "2}").getAsJsonObject("data")
                .getAsJsonObject("addProductsToCart").getAsJsonObject("cart");
        assertEquals(2.0, added.get("total_quantity").getAsDouble(), 0.0);
        assertEquals(19.0, added.getAsJsonObject("prices").getAsJsonObject("grand_total").get("value").getAsDouble(), 0.001);

        JsonObject updated = answer("UpdateCartProductQuantity", vars + "3}").getAsJsonObject("data")
                .getAsJsonObject("updateCartItems").getAsJsonObject("cart");
        assertEquals(3.0, updated.get("total_quantity").getAsDouble(), 0.0);

        JsonObject removed = answer("RemoveItemFromCart", vars + "0}").getAsJsonObject("data")
                .getAsJsonObject("removeItemFromCart").getAsJsonObject("cart");
        assertEquals(0, removed.getAsJsonArray("items").size());

        JsonObject refused = answer("PlaceOrderMutation", "{\"cartID\":\"" + id + "\"}");
        assertTrue(refused.getAsJsonArray("errors").toString().contains("Refused"));
    }
}

/*
 * Stand-in for the club shop's retail GraphQL API (the Magento-style schema of
 * othermedia.retail.apollo), served by ContentServer at POST graphql. It answers by operationName
 * from the catalogue in stubs/server-data/retail.json ("pageSize", "categories", "products", "shippingMethods",
 * "paymentMethods", "bratarexAvailable"):
 *   Category (categoryUID)                    the category with the first page of its products
 *   CategoryProducts (filter, page, pageSize) the products of filter.category_uid (eq or in) whose
 *                                             filtered attributes match, one page, with aggregations
 *   ProductSearch (searchTerm, page, pageSize) the products whose name holds the term, one page
 *   (both in price order when sort.price is ASC or DESC)
 *   Product (sku)                             the product with that sku, in the ProductDetails shape; a product
 *                                             with "configurable_options" and "variants" lists them (value uid
 *                                             "<attribute_code>:<value>")
 *   ProductOptionsSelection (sku, selectedOptionsUIDs) the variant whose attributes are all selected
 *   CreateCart                                a new empty cart; Cart (cartID) that cart as it stands
 *   AddProductToCartMutation (sku, selectedOptions, quantity, cartID) adds the product, or the variant its
 *   selected options name; one out of stock is refused (user error INSUFFICIENT_STOCK). A variant's line is a
 *   ConfigurableCartItem carrying the option values that chose it.
 *   UpdateCartProductQuantity (cartItemUID,
 *   quantity, cartID), RemoveItemFromCart (cartItemUID, cartID) change the cart's lines, and
 *   SetCartGuestEmail, SetCartShippingAddress, SetCartBillingAddress, SetCartShippingAsBillingAddressMutation
 *   (the shipping address copied), SetCartShippingMethodMutation
 *   (one of retail.json's "shippingMethods") its details; each answers the changed cart. Carts are
 *   kept while the server runs.
 *   CustomerCartQuery                         the signed-in customer's cart, with their club cash balance
 *   MergeCartsMutation (sourceCartId, destinationCartId) moves the guest cart's lines into the other
 *   ApplyBrataRexToCartMutation (cartID, amount) applies club cash up to retail.json's "bratarexAvailable"
 *   PaymentMethods (cartID)                   retail.json's "paymentMethods" (name, type, brands)
 *   PlaceOrderMutation and the pay-and-place mutations: refused (resultCode "Refused"), as no
 *                                             payment can be taken here
 * Another operation answers a GraphQL error.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers the shop's GraphQL operations from one catalogue object: answer switches on
 * operationName and builds each reply as a new Gson tree. Carts live in a static map that every
 * instance shares, and every change to that map or to a cart happens inside a synchronized block
 * on it. cart() copies a cart's lines under that lock, then prices them each time from the
 * catalogue outside it. A variant sku resolves through bySku and asProduct, which lay the
 * variant's fields over a copy of its configurable parent.
 */
final class RetailGraphql {
    private static final String[] ATTRIBUTES = {"color", "format", "gender", "material", "sale", "size"};
    /** The carts by id. */
    private static final Map<String, CartState> CARTS = new HashMap<>();

    /** One cart: its lines (product sku to quantity, in the order added), guest email, addresses and shipping method. */
    private static final class CartState {
        final LinkedHashMap<String, Double> lines = new LinkedHashMap<>();
        String email;
        JsonObject shippingAddress;
        JsonObject billingAddress;
        String carrierCode;
        String methodCode;
        double bratarexApplied;
    }

    /** The signed-in customer's cart id (one customer account here). */
    private static final String CUSTOMER_CART = "customer";

    private final JsonObject catalogue;

    RetailGraphql(JsonElement catalogue) {
        this.catalogue = catalogue == null ? new JsonObject() : catalogue.getAsJsonObject();
    }

    JsonElement answer(JsonElement request) {
        JsonObject body = request.getAsJsonObject();
        String operation = body.has("operationName") ? body.get("operationName").getAsString() : "";
        JsonObject vars = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject();
        switch (operation) {
            case "Category": {
                JsonArray list = new JsonArray();
                JsonObject category = category(string(vars, "categoryUID"));
                if (category != null) {
                    JsonObject tree = summary(category);
                    tree.add("meta_description", JsonNull.INSTANCE);
                    tree.add("display_mode", category.get("display_mode"));
                    tree.add("children", new JsonArray());
                    tree.add("products", page(inCategory(string(category, "uid")), 1, pageSize(vars), false));
                    list.add(tree);
                }
                data.add("categoryList", list);
                break;
            }
            case "CategoryProducts": {
                JsonObject filter = vars.has("filter") && vars.get("filter").isJsonObject() ? vars.getAsJsonObject("filter") : new JsonObject();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : products()) if (matches(p, filter)) found.add(p);
                sortByPrice(found, vars);
                data.add("products", page(found, integer(vars, "page", 1), pageSize(vars), true));
                break;
            }
            case "ProductSearch": {
                String term = string(vars, "searchTerm").toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject p : products()) if (string(p, "name").toLowerCase(Locale.ROOT).contains(term)) found.add(p);
                sortByPrice(found, vars);
                data.add("products", page(found, integer(vars, "page", 1), pageSize(vars), true));
                break;
            }
            case "Product": {
                JsonArray items = new JsonArray();
                JsonObject p = bySku(string(vars, "sku"));
                if (p != null) {
                    JsonObject details = product(p);
                    details.add("id", JsonNull.INSTANCE);
                    details.add("media_gallery", new JsonArray());
                    if (p.has("variants")) configurable(p, details);
                    items.add(details);
                }
                JsonObject products = new JsonObject();
                products.add("items", items);
                data.add("products", products);
                break;
            }
            case "ProductOptionsSelection": {
                JsonArray items = new JsonArray();
                JsonObject p = bySku(string(vars, "sku"));
                if (p != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("__typename", string(p, "__typename"));
                    item.addProperty("uid", string(p, "uid"));
                    item.addProperty("sku", string(p, "sku"));
                    JsonObject selection = new JsonObject();
                    JsonObject variant = variant(p, vars.getAsJsonArray("selectedOptionsUIDs"));
                    selection.add("variant", variant == null ? JsonNull.INSTANCE : product(variant));
                    selection.add("media_gallery", new JsonArray());
                    item.add("configurable_product_options_selection", selection);
                    items.add(item);
                }
                JsonObject products = new JsonObject();
                products.add("items", items);
                data.add("products", products);
                break;
            }
            case "CreateCart": {
                synchronized (CARTS) {
                    // Ids here are "cart-" followed by a running number, unlike Magento's
                    // createEmptyCart, which returns a random 32-character masked cart id.
                    String id = "cart-" + (CARTS.size() + 1);
                    CARTS.put(id, new CartState());
                    data.addProperty("createEmptyCart", id);
                }
                break;
            }
            case "Cart": {
                data.add("cart", cart(string(vars, "cartID")));
                break;
            }
            case "AddProductToCartMutation": {
                String cartId = string(vars, "cartID");
                String sku = string(vars, "sku");
                JsonArray userErrors = new JsonArray();
                synchronized (CARTS) {
                    LinkedHashMap<String, Double> lines = CARTS.computeIfAbsent(cartId, k -> new CartState()).lines;
                    JsonObject p = bySku(sku);
                    if (p != null && p.has("variants")) {
                        p = variant(p, vars.has("selectedOptions") && vars.get("selectedOptions").isJsonArray() ? vars.getAsJsonArray("selectedOptions") : new JsonArray());
                        if (p != null) sku = string(p, "sku");
                    }
                    if (p == null) {
                        JsonObject error = new JsonObject();
                        error.addProperty("code", "PRODUCT_NOT_FOUND");
                        error.addProperty("message", "Could not find a product with SKU \"" + sku + "\"");
                        userErrors.add(error);
                    } else if ("OUT_OF_STOCK".equals(string(p, "stock_status"))) {
                        JsonObject error = new JsonObject();
                        error.addProperty("code", "INSUFFICIENT_STOCK");
                        error.addProperty("message", "Product \"" + sku + "\" is out of stock");
                        userErrors.add(error);
                    } else {
                        double quantity = vars.has("quantity") ? vars.get("quantity").getAsDouble() : 1d;
                        lines.merge(sku, quantity, Double::sum);
                    }
                }
                JsonObject added = new JsonObject();
                added.add("cart", cart(cartId));
                added.add("user_errors", userErrors);
                data.add("addProductsToCart", added);
                break;
            }
            case "UpdateCartProductQuantity":
            case "RemoveItemFromCart": {
                String cartId = string(vars, "cartID");
                String sku = string(vars, "cartItemUID");
                double quantity = operation.equals("RemoveItemFromCart") || !vars.has("quantity") ? 0d : vars.get("quantity").getAsDouble();
                synchronized (CARTS) {
                    LinkedHashMap<String, Double> lines = CARTS.containsKey(cartId) ? CARTS.get(cartId).lines : null;
                    if (lines != null && lines.containsKey(sku)) {
                        if (quantity > 0) lines.put(sku, quantity); else lines.remove(sku);
                    }
                }
                JsonObject changed = new JsonObject();
                changed.add("cart", cart(cartId));
                data.add(operation.equals("RemoveItemFromCart") ? "removeItemFromCart" : "updateCartItems", changed);
                break;
            }
            case "SetCartGuestEmail":
            case "SetCartShippingAddress":
            case "SetCartBillingAddress":
            case "SetCartShippingAsBillingAddressMutation":
            case "SetCartShippingMethodMutation": {
                String cartId = string(vars, "cartID");
                synchronized (CARTS) {
                    CartState state = CARTS.get(cartId);
                    if (state != null) {
                        if (operation.equals("SetCartGuestEmail")) state.email = string(vars, "email");
                        else if (operation.equals("SetCartShippingAddress")) state.shippingAddress = address(vars);
                        else if (operation.equals("SetCartBillingAddress")) state.billingAddress = address(vars);
                        else if (operation.equals("SetCartShippingAsBillingAddressMutation")) state.billingAddress = state.shippingAddress;
                        else if (shippingMethod(string(vars, "carrierCode"), string(vars, "methodCode")) != null) {
                            state.carrierCode = string(vars, "carrierCode");
                            state.methodCode = string(vars, "methodCode");
                        }
                    }
                }
                JsonObject changed = new JsonObject();
                changed.add("cart", cart(cartId));
                String field = operation.equals("SetCartGuestEmail") ? "setGuestEmailOnCart"
                        : operation.equals("SetCartShippingAddress") ? "setShippingAddressesOnCart"
                        : operation.startsWith("SetCartBillingAddress") || operation.startsWith("SetCartShippingAs") ? "setBillingAddressOnCart" : "setShippingMethodsOnCart";
                data.add(field, changed);
                break;
            }
            case "CustomerCartQuery": {
                synchronized (CARTS) {
                    CARTS.computeIfAbsent(CUSTOMER_CART, k -> new CartState());
                }
                data.add("customerCart", cart(CUSTOMER_CART));
                break;
            }
            case "MergeCartsMutation": {
                String source = string(vars, "sourceCartId");
                String destination = string(vars, "destinationCartId");
                synchronized (CARTS) {
                    CartState into = CARTS.computeIfAbsent(destination, k -> new CartState());
                    CartState from = CARTS.remove(source);
                    if (from != null && from != into) {
                        for (Map.Entry<String, Double> line : from.lines.entrySet()) into.lines.merge(line.getKey(), line.getValue(), Double::sum);
                    }
                }
                data.add("mergeCarts", cart(destination));
                break;
            }
            case "ApplyBrataRexToCartMutation": {
                // Club cash is applied up to the customer's balance (retail.json "bratarexAvailable");
                // an amount of 0 removes it.
                String cartId = string(vars, "cartID");
                double amount = vars.has("amount") ? vars.get("amount").getAsDouble() : 0d;
                synchronized (CARTS) {
                    CartState state = CARTS.get(cartId);
                    if (state != null) state.bratarexApplied = Math.max(0d, Math.min(amount, bratarexBalance()));
                }
                data.add("applyBrataRexToCart", cart(cartId));
                break;
            }
            case "PaymentMethods": {
                JsonArray methods = new JsonArray();
                if (catalogue.has("paymentMethods")) {
                    for (JsonElement e : catalogue.getAsJsonArray("paymentMethods")) {
                        JsonObject m = e.getAsJsonObject().deepCopy();
                        m.addProperty("__typename", "AdyenPaymentMethodsArray");
                        methods.add(m);
                    }
                }
                JsonObject response = new JsonObject();
                response.add("paymentMethods", methods);
                JsonObject adyen = new JsonObject();
                adyen.add("paymentMethodsExtraDetails", new JsonArray());
                adyen.add("paymentMethodsResponse", response);
                data.add("adyenPaymentMethods", adyen);
                break;
            }
            case "PlaceOrderMutation":
            case "SetCartPaymentMethodAndPlaceOrderMutation":
            case "SetCart3DSPaymentDetailsAndPlaceOrderMutation": {
                // Payment is not taken here: every paid order is refused, as a payment server
                // reports it (extensions.exception.result.resultCode), and the cart stays as it is.
                JsonObject result = new JsonObject();
                result.addProperty("resultCode", "Refused");
                JsonObject exception = new JsonObject();
                exception.add("result", result);
                JsonObject extensions = new JsonObject();
                extensions.add("exception", exception);
                JsonObject error = new JsonObject();
                error.addProperty("message", "Payment refused");
                error.add("extensions", extensions);
                JsonArray errors = new JsonArray();
                errors.add(error);
                JsonObject answer = new JsonObject();
                answer.add("errors", errors);
                answer.add("data", JsonNull.INSTANCE);
                return answer;
            }
            default: {
                JsonObject error = new JsonObject();
                error.addProperty("message", "unknown operation " + operation);
                JsonArray errors = new JsonArray();
                errors.add(error);
                JsonObject answer = new JsonObject();
                answer.add("errors", errors);
                return answer;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    // --- carts ---

    /** The cart in the ShoppingCart fragment's shape; a line's uid is its product's sku. Null for an unknown id. */
    private JsonElement cart(String id) {
        LinkedHashMap<String, Double> lines;
        CartState state;
        synchronized (CARTS) {
            state = CARTS.get(id);
            lines = state != null ? new LinkedHashMap<>(state.lines) : null;
        }
        if (lines == null) return JsonNull.INSTANCE;
        JsonArray items = new JsonArray();
        double count = 0, total = 0;
        String currency = "GBP";
        for (Map.Entry<String, Double> line : lines.entrySet()) {
            JsonObject p = bySku(line.getKey());
            if (p == null) continue;
            double quantity = line.getValue();
            double price = p.has("price") ? p.get("price").getAsDouble() : 0d;
            if (p.has("currency")) currency = string(p, "currency");
            count += quantity;
            total += price * quantity;
            JsonObject product = new JsonObject();
            product.addProperty("__typename", p.has("__typename") ? string(p, "__typename") : "SimpleProduct");
            product.addProperty("uid", string(p, "uid"));
            product.addProperty("sku", string(p, "sku"));
            product.addProperty("name", string(p, "name"));
            product.addProperty("stock_status", p.has("stock_status") ? string(p, "stock_status") : "IN_STOCK");
            product.add("thumbnail", JsonNull.INSTANCE);
            JsonObject prices = new JsonObject();
            prices.add("price", money(price, currency));
            prices.add("price_including_tax", money(price, currency));
            prices.add("row_total", money(price * quantity, currency));
            prices.add("row_total_including_tax", money(price * quantity, currency));
            prices.add("discounts", new JsonArray());
            prices.add("total_item_discount", JsonNull.INSTANCE);
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "SimpleCartItem");
            // A line's uid is its sku in this stub, unlike Magento, where a cart item's uid is an
            // encoded id of the cart item itself, so two lines of one product can differ there but
            // are merged into one here.
            item.addProperty("uid", line.getKey());
            item.add("product", product);
            item.add("errors", JsonNull.INSTANCE);
            item.add("prices", prices);
            item.addProperty("quantity", quantity);
            item.add("customizable_options", new JsonArray());
            JsonObject parent = parentOf(line.getKey());
            if (parent != null) configuredItem(item, parent, p);
            items.add(item);
        }
        JsonObject selected = state.carrierCode == null ? null : shippingMethod(state.carrierCode, state.methodCode);
        double shipping = selected != null && selected.has("price") ? selected.get("price").getAsDouble() : 0d;
        JsonArray shippingAddresses = new JsonArray();
        if (state.shippingAddress != null) {
            JsonObject shippingAddress = state.shippingAddress.deepCopy();
            shippingAddress.addProperty("__typename", "ShippingCartAddress");
            shippingAddress.add("pickup_location_code", JsonNull.INSTANCE);
            JsonArray available = new JsonArray();
            for (JsonElement m : shippingMethods()) available.add(shippingMethodJson(m.getAsJsonObject(), currency, true));
            shippingAddress.add("available_shipping_methods", available);
            shippingAddress.add("selected_shipping_method", selected == null ? JsonNull.INSTANCE : shippingMethodJson(selected, currency, false));
            shippingAddresses.add(shippingAddress);
        }
        JsonObject billing = null;
        if (state.billingAddress != null) {
            billing = state.billingAddress.deepCopy();
            billing.addProperty("__typename", "BillingCartAddress");
        }
        double bratarex = Math.min(state.bratarexApplied, total + shipping);
        JsonArray bratarexLines = new JsonArray();
        if (bratarex > 0) {
            JsonObject line = new JsonObject();
            line.add("amount", money(bratarex, currency));
            line.addProperty("label", "Club Cash");
            bratarexLines.add(line);
        }
        JsonObject prices = new JsonObject();
        prices.add("subtotal_including_tax", money(total, currency));
        prices.add("grand_total", money(total + shipping - bratarex, currency));
        prices.add("applied_taxes", new JsonArray());
        prices.add("discounts", new JsonArray());
        prices.add("bratarex", bratarexLines);
        JsonObject cart = new JsonObject();
        cart.addProperty("__typename", "Cart");
        cart.addProperty("id", id);
        cart.add("applied_coupons", new JsonArray());
        cart.add("available_payment_methods", new JsonArray());
        cart.add("billing_address", billing == null ? JsonNull.INSTANCE : billing);
        cart.add("shipping_addresses", shippingAddresses);
        if (state.email == null) cart.add("email", JsonNull.INSTANCE); else cart.addProperty("email", state.email);
        cart.add("items", items);
        cart.addProperty("total_quantity", count);
        cart.add("prices", prices);
        if (id.equals(CUSTOMER_CART)) cart.addProperty("bratarex_available", String.valueOf(bratarexBalance()));
        else cart.add("bratarex_available", JsonNull.INSTANCE);
        cart.add("selected_payment_method", JsonNull.INSTANCE);
        return cart;
    }

    /**
     * A line of a configurable product's variant as a ConfigurableCartItem: its product is the configurable product
     * with its options (as the Product operation lists them), configured_variant the variant, and configurable_options
     * the option values that chose it (uids "<attribute_code>:<value>").
     */
    private static void configuredItem(JsonObject item, JsonObject parent, JsonObject variant) {
        JsonObject details = new JsonObject();
        configurable(parent, details);
        JsonObject product = new JsonObject();
        product.addProperty("__typename", "ConfigurableProduct");
        for (String key : new String[]{"uid", "sku", "name", "stock_status"}) product.addProperty(key, string(parent, key));
        product.add("thumbnail", JsonNull.INSTANCE);
        product.add("configurable_options", details.get("configurable_options"));
        JsonArray chosen = new JsonArray();
        for (JsonElement o : parent.getAsJsonArray("configurable_options")) {
            String code = string(o.getAsJsonObject(), "attribute_code");
            JsonObject option = new JsonObject();
            option.addProperty("configurable_product_option_uid", code);
            option.addProperty("configurable_product_option_value_uid", code + ":" + string(variant, code));
            chosen.add(option);
        }
        item.addProperty("__typename", "ConfigurableCartItem");
        item.add("configured_variant", item.get("product"));
        item.add("product", product);
        item.add("configurable_options", chosen);
    }

    /** The configurable product of which sku is a variant; null for any other sku. */
    private JsonObject parentOf(String sku) {
        for (JsonObject p : products())
            if (p.has("variants")) for (JsonElement v : p.getAsJsonArray("variants")) if (sku.equals(string(v.getAsJsonObject(), "sku"))) return p;
        return null;
    }

    /** The customer's club cash balance: retail.json's "bratarexAvailable", 0 without it. */
    private double bratarexBalance() {
        return catalogue.has("bratarexAvailable") ? catalogue.get("bratarexAvailable").getAsDouble() : 0d;
    }

    /** An address from the mutation's variables, in the Address fragment's shape. */
    private static JsonObject address(JsonObject vars) {
        JsonObject a = new JsonObject();
        a.addProperty("firstname", string(vars, "firstName"));
        a.addProperty("lastname", string(vars, "lastName"));
        a.add("company", JsonNull.INSTANCE);
        a.add("street", vars.has("streets") && vars.get("streets").isJsonArray() ? vars.getAsJsonArray("streets") : new JsonArray());
        a.addProperty("city", string(vars, "city"));
        a.add("region", JsonNull.INSTANCE);
        JsonObject country = new JsonObject();
        country.addProperty("code", string(vars, "countryCode"));
        country.addProperty("label", string(vars, "countryCode"));
        a.add("country", country);
        a.addProperty("postcode", string(vars, "postcode"));
        if (vars.has("telephone") && !vars.get("telephone").isJsonNull()) a.addProperty("telephone", string(vars, "telephone"));
        else a.add("telephone", JsonNull.INSTANCE);
        return a;
    }

    /** The shipping methods the shop offers: retail.json's "shippingMethods" (carrier_code, method_code, titles, price). */
    private JsonArray shippingMethods() {
        return catalogue.has("shippingMethods") ? catalogue.getAsJsonArray("shippingMethods") : new JsonArray();
    }

    private JsonObject shippingMethod(String carrierCode, String methodCode) {
        for (JsonElement m : shippingMethods()) {
            JsonObject o = m.getAsJsonObject();
            if (carrierCode.equals(string(o, "carrier_code")) && methodCode.equals(string(o, "method_code"))) return o;
        }
        return null;
    }

    private static JsonObject shippingMethodJson(JsonObject m, String currency, boolean available) {
        double price = m.has("price") ? m.get("price").getAsDouble() : 0d;
        JsonObject o = new JsonObject();
        o.add("amount", money(price, currency));
        o.addProperty("carrier_code", string(m, "carrier_code"));
        o.addProperty("carrier_title", string(m, "carrier_title"));
        o.addProperty("method_code", string(m, "method_code"));
        o.addProperty("method_title", string(m, "method_title"));
        if (available) {
            o.addProperty("available", true);
            o.add("error_message", JsonNull.INSTANCE);
            o.add("price_excl_tax", money(price, currency));
            o.add("price_incl_tax", money(price, currency));
        }
        return o;
    }

    private static JsonObject money(double value, String currency) {
        JsonObject money = new JsonObject();
        money.addProperty("__typename", "Money");
        money.addProperty("currency", currency);
        money.addProperty("value", value);
        return money;
    }

    /** The product, or the variant of a configurable product, with that sku. */
    private JsonObject bySku(String sku) {
        for (JsonObject p : products()) {
            if (sku.equals(string(p, "sku"))) return p;
            if (p.has("variants")) for (JsonElement v : p.getAsJsonArray("variants")) if (sku.equals(string(v.getAsJsonObject(), "sku"))) return asProduct(p, v.getAsJsonObject());
        }
        return null;
    }

    /** A variant as a simple product: the configurable product's fields, then the variant's own (sku, attributes, price, stock). */
    private static JsonObject asProduct(JsonObject parent, JsonObject variant) {
        JsonObject p = parent.deepCopy();
        p.remove("variants");
        p.remove("configurable_options");
        p.addProperty("__typename", "SimpleProduct");
        p.addProperty("uid", string(variant, "sku"));
        for (Map.Entry<String, JsonElement> e : variant.entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    /** The variant of a configurable product whose every attribute value is among the selected uids; null if none. */
    private static JsonObject variant(JsonObject parent, JsonArray selected) {
        List<String> uids = new ArrayList<>();
        if (selected != null) for (JsonElement e : selected) uids.add(e.getAsString());
        for (JsonElement v : parent.getAsJsonArray("variants")) {
            boolean all = true;
            for (JsonElement o : parent.getAsJsonArray("configurable_options")) {
                String code = string(o.getAsJsonObject(), "attribute_code");
                all &= uids.contains(code + ":" + string(v.getAsJsonObject(), code));
            }
            if (all) return asProduct(parent, v.getAsJsonObject());
        }
        return null;
    }

    /** The ConfigurableProductDetails fields: the options with their values, and the variants with their attributes and stock. */
    private static void configurable(JsonObject p, JsonObject details) {
        JsonArray options = new JsonArray();
        int position = 0;
        for (JsonElement e : p.getAsJsonArray("configurable_options")) {
            JsonObject o = e.getAsJsonObject();
            String code = string(o, "attribute_code");
            JsonArray values = new JsonArray();
            for (JsonElement v : o.getAsJsonArray("values")) {
                JsonObject value = new JsonObject();
                value.addProperty("default_label", v.getAsString());
                value.addProperty("label", v.getAsString());
                value.addProperty("use_default_value", true);
                value.addProperty("uid", code + ":" + v.getAsString());
                value.add("swatch_data", JsonNull.INSTANCE);
                values.add(value);
            }
            JsonObject option = new JsonObject();
            option.addProperty("attribute_code", code);
            option.addProperty("label", string(o, "label"));
            option.addProperty("position", position++);
            option.addProperty("uid", code);
            option.add("values", values);
            options.add(option);
        }
        JsonArray variants = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray attributes = new JsonArray();
            for (JsonElement o : p.getAsJsonArray("configurable_options")) {
                String code = string(o.getAsJsonObject(), "attribute_code");
                JsonObject attribute = new JsonObject();
                attribute.addProperty("code", code);
                attribute.addProperty("uid", code + ":" + string(v, code));
                attributes.add(attribute);
            }
            JsonObject product = new JsonObject();
            product.addProperty("sku", string(v, "sku"));
            product.addProperty("stock_status", string(v, "stock_status"));
            JsonObject variant = new JsonObject();
            variant.addProperty("__typename", "ConfigurableVariant");
            variant.add("attributes", attributes);
            variant.add("product", product);
            variants.add(variant);
        }
        details.add("options", new JsonArray());
        details.add("configurable_options", options);
        details.add("variants", variants);
    }

    // --- catalogue ---

    private List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        if (catalogue.has("products")) for (JsonElement e : catalogue.getAsJsonArray("products")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject category(String uid) {
        if (catalogue.has("categories"))
            for (JsonElement e : catalogue.getAsJsonArray("categories"))
                if (uid.equals(string(e.getAsJsonObject(), "uid"))) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> inCategory(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products()) if (p.has("categories") && p.getAsJsonArray("categories").toString().contains("\"" + uid + "\"")) list.add(p);
        return list;
    }

    /** Every filtered attribute (eq or in) must hold one of the product's values; category_uid reads "categories". */
    private static boolean matches(JsonObject product, JsonObject filter) {
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            if (!f.getValue().isJsonObject()) continue;
            List<String> wanted = new ArrayList<>();
            JsonObject input = f.getValue().getAsJsonObject();
            if (input.has("eq") && !input.get("eq").isJsonNull()) wanted.add(input.get("eq").getAsString());
            if (input.has("in") && input.get("in").isJsonArray()) for (JsonElement v : input.getAsJsonArray("in")) wanted.add(v.getAsString());
            if (wanted.isEmpty()) continue;
            JsonElement has = product.get(f.getKey().equals("category_uid") ? "categories" : f.getKey());
            List<String> values = new ArrayList<>();
            if (has != null && has.isJsonArray()) for (JsonElement v : has.getAsJsonArray()) values.add(v.getAsString());
            else if (has != null && has.isJsonPrimitive()) values.add(has.getAsString());
            values.retainAll(wanted);
            if (values.isEmpty()) return false;
        }
        return true;
    }

    private int pageSize(JsonObject vars) {
        return integer(vars, "pageSize", catalogue.has("pageSize") ? catalogue.get("pageSize").getAsInt() : 20);
    }

    // --- answers in the shapes of the operations' fragments ---

    /** The products in the order the query's sort names: by price, ascending or descending ("DESC"); as listed without one. */
    private static void sortByPrice(List<JsonObject> found, JsonObject vars) {
        JsonObject sort = vars.has("sort") && vars.get("sort").isJsonObject() ? vars.getAsJsonObject("sort") : new JsonObject();
        if (!sort.has("price")) return;
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.has("price") ? p.get("price").getAsDouble() : 0d);
        found.sort("DESC".equals(string(sort, "price")) ? byPrice.reversed() : byPrice);
    }

    private static JsonObject page(List<JsonObject> all, int page, int size, boolean aggregations) {
        JsonObject info = new JsonObject();
        info.addProperty("__typename", "SearchResultPageInfo");
        info.addProperty("current_page", page);
        info.addProperty("page_size", size);
        info.addProperty("total_pages", (all.size() + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) items.add(product(all.get(i)));
        JsonObject products = new JsonObject();
        products.addProperty("__typename", "CategoryProducts");
        products.add("page_info", info);
        products.addProperty("total_count", all.size());
        products.add("items", items);
        if (aggregations) products.add("aggregations", aggregations(all));
        return products;
    }

    /** One aggregation per attribute the listed products carry, counting the products of each value. */
    private static JsonArray aggregations(List<JsonObject> all) {
        JsonArray list = new JsonArray();
        for (String code : ATTRIBUTES) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : all) if (p.has(code)) counts.merge(p.get(code).getAsString(), 1, Integer::sum);
            if (counts.isEmpty()) continue;
            JsonArray options = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject option = new JsonObject();
                option.addProperty("__typename", "AggregationOption");
                option.addProperty("count", c.getValue());
                option.addProperty("label", c.getKey());
                option.addProperty("value", c.getKey());
                options.add(option);
            }
            JsonObject aggregation = new JsonObject();
            aggregation.addProperty("__typename", "Aggregation");
            aggregation.addProperty("attribute_code", code);
            aggregation.addProperty("count", counts.size());
            aggregation.addProperty("label", code);
            aggregation.addProperty("position", list.size());
            aggregation.add("options", options);
            list.add(aggregation);
        }
        return list;
    }

    private static JsonObject summary(JsonObject category) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "CategoryTree");
        for (String key : new String[]{"uid", "name", "description", "image", "level", "position"})
            o.add(key, category.has(key) ? category.get(key) : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject product(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", p.has("__typename") ? p.get("__typename").getAsString() : "SimpleProduct");
        for (String key : new String[]{"uid", "sku", "name", "only_x_left_in_stock", "stock_status", "meta_description"})
            o.add(key, p.has(key) ? p.get(key) : JsonNull.INSTANCE);
        o.add("categories", new JsonArray());
        o.add("description", JsonNull.INSTANCE);
        o.add("thumbnail", JsonNull.INSTANCE);
        o.add("banner", JsonNull.INSTANCE);
        JsonObject money = new JsonObject();
        money.addProperty("__typename", "Money");
        money.add("currency", p.get("currency"));
        money.add("value", p.get("price"));
        JsonObject price = new JsonObject();
        price.addProperty("__typename", "ProductPrice");
        price.add("discount", JsonNull.INSTANCE);
        price.add("final_price", money);
        price.add("regular_price", money.deepCopy());
        JsonObject range = new JsonObject();
        range.addProperty("__typename", "PriceRange");
        range.add("minimum_price", price);
        range.add("maximum_price", price.deepCopy());
        o.add("price_range", range);
        return o;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int integer(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }
}

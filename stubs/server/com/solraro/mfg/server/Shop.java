/*
 * Backend stand-in for tests and the start command: the shop (categories, goods per station with
 * pictures served by the stand-in, carts per user and station, shop orders and their payments).
 * A payment stays unpaid: the WeChat pay stand-in never pays, and cancel closes it.
 */
package com.solraro.mfg.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.solraro.mfg.server.State.obj;

class Shop {
    private final State state;

    Shop(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("/beeShoppingApi/salesgroup/getallasync", req -> {
            List<Object> list = new ArrayList<>();
            for (State.Category c : state.seed.categories) {
                list.add(obj("id", c.id, "name", c.name));
            }
            return list;
        });
        routes.put("/beeShoppingApi/product/miniqueryasync", this::queryGoods);
        routes.put("/beeShoppingApi/product/minigetasync",
                req -> goodsJson(product(req.need("id"), req.str("stationId"))));
        routes.put("/beeShoppingApi/shoppingcart/queryasync", this::cart);
        routes.put("/beeShoppingApi/shoppingcart/addtocart", this::addToCart);
        routes.put("/beeShoppingApi/shoppingcart/updatecartitemqty", this::updateCart);
        routes.put("/beeShoppingApi/shoppingcart/removecartitem", req -> {
            State.CartItem item = cartItem(req);
            state.carts.remove(item);
            return null;
        });
        routes.put("/beeShoppingApi/shoppingcart/getcartproductqty",
                req -> cartCount(req.user(), req.need("stationId")));
        routes.put("/beeShoppingApi/payment/appUnifiedOrder", this::newOrder);
        routes.put("/beeShoppingApi/payment/appPay", this::payOrders);
        routes.put("/beeShoppingApi/payment/queryOrder", req -> queryPayment(state, req, "orderNumber", true));
        routes.put("/beeShoppingApi/payment/cancel", req -> cancelPayment(state, req, "orderNumber", true));
        routes.put("/beeShoppingApi/order/getMiniOrderList", this::orderList);
        routes.put("/beeShoppingApi/order/getMiniOrderDetail", this::orderDetail);
    }

    // ---------------------------------------------------------------- goods

    /** Goods of a station, by category and name, paged; empty filters match all. */
    private Object queryGoods(StubServer.Req req) {
        String stationId = req.str("stationId");
        String group = req.str("salesGroupId");
        String name = req.str("displayName") == null ? "" : req.str("displayName").trim();
        List<Object> list = new ArrayList<>();
        for (State.Product p : state.products.values()) {
            if ((stationId == null || stationId.isEmpty() || p.stationId.equals(stationId))
                    && (group == null || group.isEmpty() || p.salesGroupId.equals(group))
                    && p.displayName.contains(name)) {
                list.add(goodsJson(p));
            }
        }
        return State.page(list, req);
    }

    private State.Product product(String id, String stationId) {
        State.Product p = state.products.get(id);
        if (p == null || stationId != null && !stationId.isEmpty() && !p.stationId.equals(stationId)) {
            throw new StubServer.Fail(404, "No such goods at this station: " + id);
        }
        return p;
    }

    /** The picture URL of a seed product ("p01-s1" shows the pictures of "p01"). */
    private String picture(State.Product p, String suffix) {
        return state.baseUrl + "/pic/" + p.id.split("-")[0] + "-" + suffix + ".png";
    }

    private Map<String, Object> goodsJson(State.Product p) {
        List<Object> pictures = new ArrayList<>();
        for (int i = 1; i <= p.pictures; i++) {
            pictures.add(obj("displayOrder", i, "imgUrl", picture(p, String.valueOf(i))));
        }
        String description = "<p>" + p.description + "</p><img src=\"" + picture(p, "detail") + "\"/>";
        return obj("id", p.id, "stationId", p.stationId, "salesGroupId", p.salesGroupId,
                "displayName", p.displayName, "code", p.code, "price", p.price, "marketingPrice", p.marketingPrice,
                "packageUnit", p.packageUnit, "accountQty", p.stock, "specs", p.specs, "weight", p.weight,
                "size", p.size, "description", description, "pictureUrl", picture(p, "1"),
                "productPictures", pictures);
    }

    // ---------------------------------------------------------------- cart

    private Object cart(StubServer.Req req) {
        State.User user = req.user();
        String stationId = req.str("stationId");
        List<Object> list = new ArrayList<>();
        for (State.CartItem item : state.carts) {
            if (item.userId.equals(user.id) && (stationId == null || item.stationId.equals(stationId))) {
                State.Product p = state.products.get(item.productId);
                list.add(obj("id", item.id, "productId", p.id, "stationId", item.stationId,
                        "displayName", p.displayName, "defaultImageFileUrl", picture(p, "1"), "price", p.price,
                        "marketingPrice", p.marketingPrice, "packageUnit", p.packageUnit, "qty", item.qty,
                        "accountQty", p.stock));
            }
        }
        return list;
    }

    /** Adds to the user's cart at the station; answers the station's new cart count. */
    private Object addToCart(StubServer.Req req) {
        State.User user = req.user();
        String stationId = req.need("stationId");
        State.Product p = product(req.need("productId"), stationId);
        int qty = req.num("qty", 1);
        State.CartItem item = null;
        for (State.CartItem c : state.carts) {
            if (c.userId.equals(user.id) && c.productId.equals(p.id)) {
                item = c;
            }
        }
        int total = qty + (item == null ? 0 : item.qty);
        checkQty(p, qty, total);
        if (item == null) {
            item = new State.CartItem();
            item.id = state.newId("ci");
            item.userId = user.id;
            item.stationId = stationId;
            item.productId = p.id;
            state.carts.add(item);
        }
        item.qty = total;
        return cartCount(user, stationId);
    }

    private Object updateCart(StubServer.Req req) {
        State.CartItem item = cartItem(req);
        int qty = req.num("qty", 0);
        checkQty(state.products.get(item.productId), qty, qty);
        item.qty = qty;
        return null;
    }

    private static void checkQty(State.Product p, int qty, int total) {
        if (qty < 1) {
            throw new StubServer.Fail(400, "qty must be at least 1");
        }
        if (total > p.stock) {
            throw new StubServer.Fail(400, "Only " + p.stock + " " + p.packageUnit + " of " + p.displayName + " in stock");
        }
    }

    private State.CartItem cartItem(StubServer.Req req) {
        State.User user = req.user();
        String id = req.need("id");
        for (State.CartItem c : state.carts) {
            if (c.id.equals(id) && c.userId.equals(user.id)) {
                return c;
            }
        }
        throw new StubServer.Fail(404, "No such cart item: " + id);
    }

    private int cartCount(State.User user, String stationId) {
        int count = 0;
        for (State.CartItem c : state.carts) {
            if (c.userId.equals(user.id) && c.stationId.equals(stationId)) {
                count += c.qty;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- orders and payments

    /** Makes an order to pay from {productId: qty}, takes the listed items out of the cart and pays. */
    private Object newOrder(StubServer.Req req) {
        State.User user = req.user();
        State.Station station = state.station(req.need("stationId"));
        Map<String, Object> products = req.map("products");
        if (products.isEmpty()) {
            throw new StubServer.Fail(400, "products is required");
        }
        State.ShopOrder o = new State.ShopOrder();
        o.id = state.newId("o");
        o.number = state.newNumber("SO");
        o.userId = user.id;
        o.stationId = station.id;
        o.sourceFrom = req.str("sourceFrom");
        o.createdOn = State.now();
        o.items = new ArrayList<>();
        for (Map.Entry<String, Object> e : products.entrySet()) {
            State.Product p = product(e.getKey(), station.id);
            State.OrderItem item = new State.OrderItem();
            item.id = state.newId("oi");
            item.productId = p.id;
            item.qty = (int) Double.parseDouble(String.valueOf(e.getValue()));
            checkQty(p, item.qty, item.qty);
            item.originalUnitPrice = p.marketingPrice;
            item.transactionUnitPrice = p.price;
            o.items.add(item);
        }
        state.shopOrders.add(o);
        List<String> cartIds = req.list("cartItemIds");
        for (Iterator<State.CartItem> it = state.carts.iterator(); it.hasNext(); ) {
            State.CartItem c = it.next();
            if (c.userId.equals(user.id) && cartIds.contains(c.id)) {
                it.remove();
            }
        }
        State.Payment p = state.newPayment(state.newNumber("PAY"), user.id, true, total(o));
        p.orderIds.add(o.id);
        return state.payJson(p);
    }

    /** A payment for orders of the user that wait for payment. */
    private Object payOrders(StubServer.Req req) {
        State.User user = req.user();
        List<String> ids = req.list("orderIds");
        if (ids.isEmpty()) {
            throw new StubServer.Fail(400, "Choose the orders to pay");
        }
        double amount = 0;
        for (String id : ids) {
            State.ShopOrder o = order(user, id);
            if (o.status != 0) {
                throw new StubServer.Fail(400, "Order " + o.number + " is not waiting for payment");
            }
            amount += total(o);
        }
        State.Payment p = state.newPayment(state.newNumber("PAY"), user.id, true, Math.round(amount * 100) / 100.0);
        p.orderIds.addAll(ids);
        return state.payJson(p);
    }

    /** The state of a payment of the user: NOTPAY, CLOSED or SUCCESS. */
    static Object queryPayment(State state, StubServer.Req req, String key, boolean shop) {
        State.Payment p = payment(state, req, key, shop);
        return State.obj("orderNumber", p.number, "tradeState", p.state, "isPaid", "SUCCESS".equals(p.state),
                "totalAmount", p.amount);
    }

    /** Closes a payment that is not paid; its orders stay waiting for payment. */
    static Object cancelPayment(State state, StubServer.Req req, String key, boolean shop) {
        State.Payment p = payment(state, req, key, shop);
        if ("SUCCESS".equals(p.state)) {
            throw new StubServer.Fail(400, "This payment is already paid");
        }
        p.state = "CLOSED";
        return null;
    }

    private static State.Payment payment(State state, StubServer.Req req, String key, boolean shop) {
        State.User user = req.user();
        String number = req.need(key);
        State.Payment p = state.payments.get(number);
        if (p == null || p.shop != shop || !p.userId.equals(user.id)) {
            throw new StubServer.Fail(404, "No such payment: " + number);
        }
        return p;
    }

    private State.ShopOrder order(State.User user, String id) {
        for (State.ShopOrder o : state.shopOrders) {
            if (o.id.equals(id) && o.userId.equals(user.id)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "No such order: " + id);
    }

    private static double total(State.ShopOrder o) {
        double sum = 0;
        for (State.OrderItem item : o.items) {
            sum += item.qty * item.transactionUnitPrice;
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** The user's orders of a status (100 or none: all), latest first, paged. */
    private Object orderList(StubServer.Req req) {
        State.User user = req.user();
        int status = req.num("status", 100);
        List<State.ShopOrder> found = new ArrayList<>();
        for (State.ShopOrder o : state.shopOrders) {
            if (o.userId.equals(user.id) && (status == 100 || o.status == status)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((State.ShopOrder o) -> o.createdOn).reversed());
        List<Object> list = new ArrayList<>();
        for (State.ShopOrder o : found) {
            list.add(orderJson(o));
        }
        return State.page(list, req);
    }

    private Object orderDetail(StubServer.Req req) {
        State.ShopOrder o = order(req.user(), req.need("id"));
        Map<String, Object> m = orderJson(o);
        state.putStation(m, o.stationId);
        return m;
    }

    private Map<String, Object> orderJson(State.ShopOrder o) {
        State.Station s = state.stations.get(o.stationId);
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (State.OrderItem item : o.items) {
            count += item.qty;
        }
        for (int i = 0; i < o.items.size(); i++) {
            State.OrderItem item = o.items.get(i);
            State.Product p = state.products.get(item.productId);
            items.add(obj("id", item.id, "productId", p.id, "productDisplayName", p.displayName,
                    "productPicUrl", picture(p, "1"), "originalUnitPrice", item.originalUnitPrice,
                    "transactionUnitPrice", item.transactionUnitPrice, "qty", item.qty, "displayOrder", i + 1,
                    "totalCount", count, "packageUnit", p.packageUnit));
        }
        return obj("id", o.id, "number", o.number, "orderNumber", o.number, "stationId", s.id, "stationNumber", s.number,
                "supplierName", s.name, "status", o.status, "accessCode", o.accessCode, "sourceFrom", o.sourceFrom,
                "createdOn", o.createdOn, "totalAmount", total(o), "totalCount", count, "orderItems", items);
    }
}

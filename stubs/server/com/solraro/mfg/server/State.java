/*
 * Backend stand-in for tests and the start command: the in-memory state of the stand-in server
 * (users, tokens, addresses, send orders, parcels, carts, shop orders, payments), loaded from
 * seed.json beside this file, and the helpers the routes share.
 */
package com.solraro.mfg.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class State {
    static final String SEED_PATH = "stubs/server/com/solraro/mfg/server/seed.json";
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static class Area {
        int id;
        int parentId;
        int level;
        String name;
    }

    static class Dic {
        String cate;
        String text;
        String value;
    }

    static class Express {
        String code;
        String name;
    }

    static class Station {
        String id;
        String number;
        String name;
        int areaId;
        String street;
        double longitude;
        double latitude;
        String contactPhone;
        List<String> workingDays;
        String workingFrom;
        String workingTo;
        List<String> expressCodes;
    }

    static class FaqItem {
        String title;
        String content;
    }

    static class Faq {
        String group;
        List<FaqItem> list;
    }

    static class Category {
        String id;
        String name;
    }

    static class Product {
        String id;
        String stationId;
        List<String> stationIds;
        String salesGroupId;
        String displayName;
        String code;
        double price;
        double marketingPrice;
        String packageUnit;
        int stock;
        String specs;
        double weight;
        String size;
        String description;
        int pictures;
    }

    static class User {
        String id;
        String phone;
        String name;
        String password;
    }

    static class Address {
        String id;
        String userId;
        int type;
        String name;
        String contact;
        int areaId;
        String street;
        boolean isDefault;
    }

    static class Trace {
        String time;
        String text;

        Trace(String time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    static class SendOrder {
        String id;
        String number;
        String userId;
        String stationId;
        String senderName;
        String senderPhone;
        int senderAreaId;
        String senderStreet;
        String receiverName;
        String receiverPhone;
        int receiverAreaId;
        String receiverStreet;
        String goodsType;
        String expressCompanyCode;
        String expressCompanyName;
        String expressNumber;
        int createdUserType = 1;
        int sendingStatus;
        int paymentStatus;
        double freight;
        String createdOn;
        String updatedOn;
        List<Trace> traces;
    }

    static class Parcel {
        String id;
        String receiverPhone;
        String receiverName;
        int receiverAreaId;
        String receiverStreet;
        String stationId;
        String expressCompanyCode;
        String expressCompanyName;
        String expressNumber;
        String accessCode;
        int status;
        String createdOn;
        String updatedOn;
        List<Trace> traces;
    }

    static class CartItem {
        String id;
        String userId;
        String stationId;
        String productId;
        int qty;
    }

    static class OrderItem {
        String id;
        String productId;
        int qty;
        double originalUnitPrice;
        double transactionUnitPrice;
    }

    static class ShopOrder {
        String id;
        String number;
        String userId;
        String stationId;
        int status;
        String accessCode;
        String sourceFrom;
        String createdOn;
        List<OrderItem> items;
    }

    static class Payment {
        String number;
        String userId;
        boolean shop;
        List<String> orderIds = new ArrayList<>();
        double amount;
        String state;
        Map<String, Object> orderInfo;
    }

    /** The shape of seed.json. */
    static class Seed {
        List<Area> areas;
        List<Dic> sysDic;
        List<Express> expressCompanies;
        List<Station> stations;
        List<Faq> faq;
        List<Category> categories;
        List<Product> products;
        List<User> users;
        List<Address> addresses;
        List<SendOrder> sendOrders;
        List<Parcel> parcels;
        List<CartItem> carts;
        List<ShopOrder> shopOrders;
    }

    final Seed seed;
    final Map<String, Area> areas = new HashMap<>();
    final Map<String, String> expressNames = new HashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<User> users;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Address> addresses;
    final List<SendOrder> sendOrders;
    final List<Parcel> parcels;
    final List<CartItem> carts;
    final List<ShopOrder> shopOrders;
    final Map<String, Payment> payments = new HashMap<>();
    final Random random = new Random();
    String baseUrl;
    private int nextId = 1000;

    State() throws IOException {
        seed = loadSeed();
        for (Area a : seed.areas) {
            areas.put(String.valueOf(a.id), a);
        }
        for (Express e : seed.expressCompanies) {
            expressNames.put(e.code, e.name);
        }
        for (Station s : seed.stations) {
            stations.put(s.id, s);
        }
        // Each seed product is sold at every station it lists, as "<product>-<station>".
        for (Product p : seed.products) {
            for (String stationId : p.stationIds) {
                Product copy = GSON.fromJson(GSON.toJson(p), Product.class);
                copy.id = p.id + "-" + stationId;
                copy.stationId = stationId;
                products.put(copy.id, copy);
            }
        }
        users = seed.users;
        addresses = seed.addresses;
        sendOrders = seed.sendOrders;
        parcels = seed.parcels;
        carts = seed.carts;
        shopOrders = seed.shopOrders;
        for (SendOrder o : sendOrders) {
            o.expressCompanyName = expressNames.get(o.expressCompanyCode);
            o.traces = seedTraces(o);
        }
        for (Parcel p : parcels) {
            p.expressCompanyName = expressNames.get(p.expressCompanyCode);
            p.traces = seedTraces(p);
        }
        for (ShopOrder o : shopOrders) {
            for (OrderItem item : o.items) {
                Product p = products.get(item.productId);
                item.originalUnitPrice = p.marketingPrice;
                item.transactionUnitPrice = p.price;
            }
        }
    }

    /** From the class path when it was copied there, else by path from the project root. */
    private static Seed loadSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(new File(SEED_PATH).toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Seed.class);
        }
    }

    /** The history a seed order has been through, as its state tells it. */
    private List<Trace> seedTraces(SendOrder o) {
        List<String> texts = new ArrayList<>();
        texts.add(placedText(o));
        if (o.sendingStatus == 2 || o.sendingStatus == 3) {
            texts.add(stations.get(o.stationId).name + "已接单，运费" + o.freight + "元");
        }
        if (o.paymentStatus == 1) {
            texts.add("运费已支付");
        }
        if (o.sendingStatus == 3) {
            texts.add("快件已交给" + o.expressCompanyName + "，运单号" + o.expressNumber);
        }
        if (o.sendingStatus == -1) {
            texts.add("订单已取消");
        }
        List<Trace> traces = new ArrayList<>();
        traces.add(new Trace(traceTime(o.createdOn), texts.get(0)));
        LocalDateTime last = LocalDateTime.parse(o.updatedOn, ISO);
        for (int i = 1; i < texts.size(); i++) {
            String time = last.minusMinutes(10L * (texts.size() - 1 - i)).format(ISO);
            traces.add(new Trace(traceTime(time), texts.get(i)));
        }
        return traces;
    }

    private List<Trace> seedTraces(Parcel p) {
        List<Trace> traces = new ArrayList<>();
        traces.add(new Trace(traceTime(p.createdOn), arrivedText(p)));
        if (p.status == 2 || p.status == 3) {
            traces.add(new Trace(traceTime(p.updatedOn), p.status == 2 ? "快件已签收" : "快件已退回"));
        }
        return traces;
    }

    String placedText(SendOrder o) {
        return "订单已提交，等待" + stations.get(o.stationId).name + "接单";
    }

    private String arrivedText(Parcel p) {
        return "快件已到达" + stations.get(p.stationId).name + "，取件码" + p.accessCode;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** A number made of a prefix, the time and a sequence, e.g. SD20240520093000_1001. */
    String newNumber(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (nextId++);
    }

    static String now() {
        return LocalDateTime.now().format(ISO);
    }

    /** Trace times read "yyyy-MM-dd HH:mm:ss". */
    static String traceTime(String iso) {
        return iso.replace('T', ' ');
    }

    // ---------------------------------------------------------------- users

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** A fresh token for the user; the answer is the OAuth-style body the app stores. */
    Map<String, Object> issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.id);
        return obj("access_token", token, "token_type", "Bearer", "expires_in", 7200, "scope", "api1");
    }

    // ---------------------------------------------------------------- areas

    Area area(int id) {
        return areas.get(String.valueOf(id));
    }

    /** The district with its city and province, or null when the id is no district. */
    Area[] chain(int districtId) {
        Area d = area(districtId);
        if (d == null || d.level != 3) {
            return null;
        }
        Area c = area(d.parentId);
        return new Area[]{area(c.parentId), c, d};
    }

    String areaNames(int districtId) {
        Area[] chain = chain(districtId);
        if (chain == null) {
            return "";
        }
        // A city named as its province (北京市) is written once.
        return (chain[0].name.equals(chain[1].name) ? "" : chain[0].name) + chain[1].name + chain[2].name;
    }

    /** The display text of an address: area names, then the street. */
    String address(int districtId, String street) {
        return areaNames(districtId) + (street == null ? "" : street);
    }

    /** Drops the area names (with or without separators) that a street may start with. */
    String street(int districtId, String street) {
        Area[] chain = chain(districtId);
        String s = street == null ? "" : street.trim();
        if (chain != null) {
            for (Area a : chain) {
                s = s.replaceFirst("^[\\s-]*" + java.util.regex.Pattern.quote(a.name), "");
            }
        }
        return s.replaceFirst("^[\\s-]+", "");
    }

    /** True when the station lies in the area (a district, city or province). */
    boolean inArea(Station s, int areaId) {
        for (Area a = area(s.areaId); a != null; a = area(a.parentId)) {
            if (a.id == areaId) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- stations

    /** Whole metres between two points (haversine). */
    static long metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** The StationBean of a station; distance only when the request gave a position. */
    Map<String, Object> stationJson(Station s, StubServer.Req req) {
        Map<String, Object> m = obj("id", s.id, "number", s.number, "name", s.name, "areaId", s.areaId,
                "address", address(s.areaId, s.street), "contactPhone", s.contactPhone,
                "longitude", s.longitude, "latitude", s.latitude);
        if (req.hasPosition()) {
            m.put("distance", String.valueOf(metres(req.dbl("latitude"), req.dbl("longitude"), s.latitude, s.longitude)));
        }
        return m;
    }

    /** The station fields that details of orders and parcels carry. */
    void putStation(Map<String, Object> m, String stationId) {
        Station s = stations.get(stationId);
        m.put("stationId", s.id);
        m.put("stationNumber", s.number);
        m.put("stationName", s.name);
        m.put("stationAddress", address(s.areaId, s.street));
        m.put("stationContactPhone", s.contactPhone);
        m.put("stationWorkingDays", s.workingDays);
        m.put("stationWorkingStartFrom", s.workingFrom);
        m.put("stationWorkingStartTo", s.workingTo);
    }

    Station station(String id) {
        Station s = id == null ? null : stations.get(id);
        if (s == null) {
            throw new StubServer.Fail(404, "No such station: " + id);
        }
        return s;
    }

    // ---------------------------------------------------------------- payments

    /** A payment waiting for the WeChat client, with generated prepay fields. */
    Payment newPayment(String number, String userId, boolean shop, double amount) {
        Payment p = new Payment();
        p.number = number;
        p.userId = userId;
        p.shop = shop;
        p.amount = amount;
        p.state = "NOTPAY";
        // These prepay fields are made up here rather than obtained from WeChat Pay: the prepay id
        // is random text, the app id and partner id are fixed, and the sign is only the hash code
        // of the prepay id and number in upper-case hex, not the signature WeChat Pay computes
        // over the fields with a merchant key.
        String prepayId = "wx" + Long.toHexString(random.nextLong());
        p.orderInfo = obj("appid", "wx-stand-in", "partnerid", "1900000109", "prepayid", prepayId,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString((prepayId + number).hashCode()).toUpperCase());
        payments.put(number, p);
        return p;
    }

    Map<String, Object> payJson(Payment p) {
        return obj("orderNumber", p.number, "orderIds", p.orderIds, "totalAmount", p.amount,
                "payRes", obj("orderInfo", p.orderInfo));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page (pageIndex from 1) of a list, with the total count. */
    static Map<String, Object> page(List<?> all, StubServer.Req req) {
        long index = Math.max(1, req.num("pageIndex", 1));
        long size = Math.max(1, req.num("pageSize", 10));
        int from = (int) Math.min(all.size(), (index - 1) * size);
        int to = (int) Math.min(all.size(), from + size);
        return obj("result", new ArrayList<>(all.subList(from, to)), "totalCount", all.size(),
                "pageIndex", index, "pageSize", size);
    }

    /** The traces newest first, as the app lists them. */
    static List<Map<String, Object>> tracesJson(List<Trace> traces) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trace t : traces) {
            list.add(0, obj("acceptTime", t.time, "acceptStation", t.text));
        }
        return list;
    }
}

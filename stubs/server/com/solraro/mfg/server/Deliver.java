/*
 * Backend stand-in for tests and the start command: stations (lists by distance, details,
 * express companies, the user's usual stations) and send orders (placing, listing by state,
 * details, cancelling, the statistics of the me tab).
 */
package com.solraro.mfg.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.solraro.mfg.server.State.obj;

class Deliver {
    private final State state;

    Deliver(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("/adminApi/station/getList", this::getList);
        routes.put("/adminApi/station/get", this::getStation);
        routes.put("/adminApi/station/getExpressList", this::getExpressList);
        routes.put("/mgrApi/miniProgram/getUsually", req -> {
            List<State.Station> usual = usual(req);
            return usual.isEmpty() ? null : state.stationJson(usual.get(0), req);
        });
        routes.put("/mgrApi/miniProgram/getUsuallyList", req -> {
            List<Object> list = new ArrayList<>();
            for (State.Station s : usual(req)) {
                list.add(state.stationJson(s, req));
            }
            return list;
        });
        routes.put("/mgrApi/miniProgram/sendingOrder", this::sendingOrder);
        routes.put("/mgrApi/miniProgram/querySending", this::querySending);
        routes.put("/mgrApi/miniProgram/sendingCancelOrder", this::cancel);
        routes.put("/mgrApi/miniProgram/getSending", req -> sendJson(order(req, req.need("id"))));
        routes.put("/mgrApi/miniProgram/getSendingStatistics", this::statistics);
    }

    /** Stations filtered by name and area, nearest first when a position is given, paged. */
    private Object getList(StubServer.Req req) {
        String name = req.str("name") == null ? "" : req.str("name").trim();
        int areaId = req.num("areaId", 0);
        List<State.Station> found = new ArrayList<>();
        for (State.Station s : state.stations.values()) {
            if (s.name.contains(name) && (areaId == 0 || state.inArea(s, areaId))) {
                found.add(s);
            }
        }
        if (req.hasPosition()) {
            found.sort(Comparator.comparingLong(s -> distance(s, req)));
        }
        List<Object> list = new ArrayList<>();
        for (State.Station s : found) {
            list.add(state.stationJson(s, req));
        }
        return State.page(list, req);
    }

    private Object getStation(StubServer.Req req) {
        State.Station s = state.station(req.need("id"));
        Map<String, Object> m = obj();
        state.putStation(m, s.id);
        return m;
    }

    private Object getExpressList(StubServer.Req req) {
        String id = req.str("stationid") != null ? req.str("stationid") : req.str("stationId");
        List<Object> list = new ArrayList<>();
        for (String code : state.station(id).expressCodes) {
            list.add(obj("expressCompanyCode", code, "expressCompanyName", state.expressNames.get(code)));
        }
        return list;
    }

    private long distance(State.Station s, StubServer.Req req) {
        return State.metres(req.dbl("latitude"), req.dbl("longitude"), s.latitude, s.longitude);
    }

    /**
     * The stations of the user's send orders, latest first; without any, the nearest station
     * when a position is given.
     */
    private List<State.Station> usual(StubServer.Req req) {
        State.User user = req.userOrNull();
        if (user == null && req.str("phone") != null) {
            user = state.userByPhone(req.str("phone"));
        }
        Set<State.Station> set = new LinkedHashSet<>();
        if (user != null) {
            for (State.SendOrder o : ordersOf(user)) {
                set.add(state.stations.get(o.stationId));
            }
        }
        List<State.Station> list = new ArrayList<>(set);
        if (list.isEmpty() && req.hasPosition()) {
            list.add(state.stations.values().stream().min(Comparator.comparingLong(s -> distance(s, req))).get());
        }
        return list;
    }

    /** The user's send orders, latest first. */
    private List<State.SendOrder> ordersOf(State.User user) {
        List<State.SendOrder> list = new ArrayList<>();
        for (State.SendOrder o : state.sendOrders) {
            if (o.userId.equals(user.id)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((State.SendOrder o) -> o.createdOn).reversed());
        return list;
    }

    private State.SendOrder order(StubServer.Req req, String id) {
        State.User user = req.user();
        for (State.SendOrder o : state.sendOrders) {
            if (o.id.equals(id) && o.userId.equals(user.id)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "No such order: " + id);
    }

    /** Stores a send order waiting for the station to accept it; answers its id. */
    private Object sendingOrder(StubServer.Req req) {
        State.User user = req.user();
        State.Station station = state.station(req.need("stationId"));
        State.SendOrder o = new State.SendOrder();
        o.id = state.newId("so");
        o.number = state.newNumber("SD");
        o.userId = user.id;
        o.stationId = station.id;
        o.senderName = req.need("senderName");
        o.senderPhone = req.need("senderPhone");
        o.senderAreaId = district(req, "senderAreaId");
        o.senderStreet = state.street(o.senderAreaId, req.need("senderStreet"));
        o.receiverName = req.need("receiverName");
        o.receiverPhone = req.need("receiverPhone");
        o.receiverAreaId = district(req, "receiverAreaId");
        o.receiverStreet = state.street(o.receiverAreaId, req.need("receiverStreet"));
        o.goodsType = req.need("goodsType");
        o.expressCompanyCode = req.need("expressCompanyCode");
        if (!station.expressCodes.contains(o.expressCompanyCode)) {
            throw new StubServer.Fail(400, station.name + " does not work with " + o.expressCompanyCode);
        }
        o.expressCompanyName = state.expressNames.get(o.expressCompanyCode);
        o.createdUserType = req.num("createdUserType", 1);
        o.sendingStatus = 1;
        o.createdOn = State.now();
        o.updatedOn = o.createdOn;
        o.traces = new ArrayList<>();
        o.traces.add(new State.Trace(State.traceTime(o.createdOn), state.placedText(o)));
        state.sendOrders.add(o);
        return o.id;
    }

    private int district(StubServer.Req req, String key) {
        int id = req.num(key, 0);
        if (state.chain(id) == null) {
            throw new StubServer.Fail(400, key + " is not a district");
        }
        return id;
    }

    /** The user's send orders of one state (sendingStatus, paymentStatus), paged. */
    private Object querySending(StubServer.Req req) {
        int status = req.num("sendingStatus", Integer.MIN_VALUE);
        int payment = req.num("paymentStatus", Integer.MIN_VALUE);
        int userType = req.num("createdUserType", Integer.MIN_VALUE);
        List<Object> list = new ArrayList<>();
        for (State.SendOrder o : ordersOf(req.user())) {
            if ((status == Integer.MIN_VALUE || o.sendingStatus == status)
                    && (payment == Integer.MIN_VALUE || o.paymentStatus == payment)
                    && (userType == Integer.MIN_VALUE || o.createdUserType == userType)) {
                list.add(sendJson(o));
            }
        }
        return State.page(list, req);
    }

    /** An order can be cancelled until it is paid for. */
    private Object cancel(StubServer.Req req) {
        State.SendOrder o = order(req, req.need("id"));
        if (!(o.sendingStatus == 1 || o.sendingStatus == 2 && o.paymentStatus == 0)) {
            throw new StubServer.Fail(400, "This order can no longer be cancelled");
        }
        o.sendingStatus = -1;
        o.updatedOn = State.now();
        o.traces.add(new State.Trace(State.traceTime(o.updatedOn), "订单已取消"));
        State.Payment p = state.payments.get(o.number);
        if (p != null && "NOTPAY".equals(p.state)) {
            p.state = "CLOSED";
        }
        return null;
    }

    /** Counts of the user's own orders per tab: to accept, to pay, to send. */
    private Object statistics(StubServer.Req req) {
        int userType = req.num("createdUserType", Integer.MIN_VALUE);
        int delivered = 0;
        int pay = 0;
        int send = 0;
        for (State.SendOrder o : ordersOf(req.user())) {
            if (userType != Integer.MIN_VALUE && o.createdUserType != userType) {
                continue;
            }
            if (o.sendingStatus == 1) {
                delivered++;
            } else if (o.sendingStatus == 2 && o.paymentStatus == 0) {
                pay++;
            } else if (o.sendingStatus == 2) {
                send++;
            }
        }
        return obj("WaitingDelivered", delivered, "WaitingPay", pay, "WaitingSend", send);
    }

    /** A send order with its station, express company and both addresses. */
    Map<String, Object> sendJson(State.SendOrder o) {
        Map<String, Object> m = obj("id", o.id, "number", o.number,
                "senderName", o.senderName, "senderPhone", o.senderPhone, "senderAreaId", o.senderAreaId,
                "senderStreet", o.senderStreet, "senderAddress", state.address(o.senderAreaId, o.senderStreet),
                "receiverName", o.receiverName, "receiverPhone", o.receiverPhone, "receiverAreaId", o.receiverAreaId,
                "receiverStreet", o.receiverStreet, "receiverAddress", state.address(o.receiverAreaId, o.receiverStreet),
                "goodsType", o.goodsType, "expressCompanyCode", o.expressCompanyCode,
                "expressCompanyName", o.expressCompanyName, "expressNumber", o.expressNumber,
                "sendingStatus", o.sendingStatus, "paymentStatus", o.paymentStatus, "freight", o.freight,
                "createdUserType", o.createdUserType, "createdOn", o.createdOn, "updatedOn", o.updatedOn);
        state.putStation(m, o.stationId);
        return m;
    }
}

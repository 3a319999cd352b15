/*
 * Backend stand-in for tests and the start command: parcels to pick up (grouped by station),
 * picking them, signed and returned parcels, parcel details and logistics traces, and the
 * payments of send orders (/mgrApi/payment), which stay unpaid unless the pay service says so.
 */
package com.solraro.mfg.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.solraro.mfg.server.State.obj;

class Track {
    private final State state;

    Track(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("/mgrApi/miniProgram/queryWaitingReceived", this::queryWaitingReceived);
        routes.put("/mgrApi/miniProgram/addReceivedPickRequest", this::pick);
        routes.put("/mgrApi/miniProgram/queryReceived", this::queryReceived);
        routes.put("/mgrApi/miniProgram/getReceived", this::getReceived);
        routes.put("/mgrApi/miniProgram/getLogisticsDetails", this::logistics);
        routes.put("/mgrApi/payment/appUnifiedOrder", this::pay);
        routes.put("/mgrApi/payment/queryOrder", req -> Shop.queryPayment(state, req, "number", false));
        routes.put("/mgrApi/payment/cancel", req -> Shop.cancelPayment(state, req, "number", false));
    }

    /** The user's parcels of one state (1 waiting, 2 signed, 3 returned), latest first. */
    private List<State.Parcel> parcels(StubServer.Req req, int status) {
        String phone = req.user().phone;
        List<State.Parcel> list = new ArrayList<>();
        for (State.Parcel p : state.parcels) {
            if (p.receiverPhone.equals(phone) && p.status == status) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((State.Parcel p) -> p.updatedOn).reversed());
        return list;
    }

    private Object queryWaitingReceived(StubServer.Req req) {
        Map<String, List<Object>> byStation = new LinkedHashMap<>();
        for (State.Parcel p : parcels(req, req.num("receivedStatus", 1))) {
            byStation.computeIfAbsent(p.stationId, id -> new ArrayList<>()).add(parcelJson(p));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byStation.entrySet()) {
            State.Station s = state.stations.get(e.getKey());
            groups.add(obj("id", s.id, "name", s.name, "address", state.address(s.areaId, s.street),
                    "contactPhone", s.contactPhone, "receivedList", e.getValue()));
        }
        return groups;
    }

    /** The chosen waiting parcels are picked up: they leave the waiting list as signed. */
    private Object pick(StubServer.Req req) {
        String phone = req.user().phone;
        List<String> ids = req.list("rids");
        if (ids.isEmpty()) {
            throw new StubServer.Fail(400, "Choose the parcels to pick up");
        }
        List<State.Parcel> chosen = new ArrayList<>();
        for (String id : ids) {
            State.Parcel p = parcel(id, phone);
            if (p.status != 1) {
                throw new StubServer.Fail(400, "Parcel " + id + " is not waiting to be picked up");
            }
            chosen.add(p);
        }
        for (State.Parcel p : chosen) {
            p.status = 2;
            p.updatedOn = State.now();
            p.traces.add(new State.Trace(State.traceTime(p.updatedOn), "快件已签收"));
        }
        return chosen.size();
    }

    private Object queryReceived(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.Parcel p : parcels(req, req.num("receivedStatus", 2))) {
            list.add(parcelJson(p));
        }
        return State.page(list, req);
    }

    private Object getReceived(StubServer.Req req) {
        State.Parcel p = parcel(req.need("id"), req.user().phone);
        Map<String, Object> m = parcelJson(p);
        m.put("traces", State.tracesJson(p.traces));
        return m;
    }

    /** The traces of a send order of the user, or of a parcel to the user. */
    private Object logistics(StubServer.Req req) {
        State.User user = req.user();
        String id = req.need("id");
        for (State.SendOrder o : state.sendOrders) {
            if (o.id.equals(id) && o.userId.equals(user.id)) {
                return obj("id", o.id, "number", o.number, "expressCompanyCode", o.expressCompanyCode,
                        "expressCompanyName", o.expressCompanyName, "expressNumber", o.expressNumber,
                        "receiverName", o.receiverName, "receiverPhone", o.receiverPhone,
                        "receiverAddress", state.address(o.receiverAreaId, o.receiverStreet),
                        "traces", State.tracesJson(o.traces));
            }
        }
        State.Parcel p = parcel(id, user.phone);
        return obj("id", p.id, "expressCompanyCode", p.expressCompanyCode,
                "expressCompanyName", p.expressCompanyName, "expressNumber", p.expressNumber,
                "receiverName", p.receiverName, "receiverPhone", p.receiverPhone,
                "receiverAddress", state.address(p.receiverAreaId, p.receiverStreet),
                "traces", State.tracesJson(p.traces));
    }

    private State.Parcel parcel(String id, String phone) {
        for (State.Parcel p : state.parcels) {
            if (p.id.equals(id) && p.receiverPhone.equals(phone)) {
                return p;
            }
        }
        throw new StubServer.Fail(404, "No such parcel: " + id);
    }

    private Map<String, Object> parcelJson(State.Parcel p) {
        Map<String, Object> m = obj("id", p.id, "status", p.status, "accessCode", p.accessCode,
                "expressCompanyCode", p.expressCompanyCode, "expressCompanyName", p.expressCompanyName,
                "expressNumber", p.expressNumber, "receiverName", p.receiverName, "receiverPhone", p.receiverPhone,
                "receiverAddress", state.address(p.receiverAreaId, p.receiverStreet),
                "createdOn", p.createdOn, "updatedOn", p.updatedOn);
        state.putStation(m, p.stationId);
        return m;
    }

    /** A payment of the freight of a send order waiting to be paid (tradeNo is its number). */
    private Object pay(StubServer.Req req) {
        State.User user = req.user();
        String number = req.need("tradeNo");
        for (State.SendOrder o : state.sendOrders) {
            if (o.number.equals(number) && o.userId.equals(user.id)) {
                if (o.sendingStatus != 2 || o.paymentStatus != 0) {
                    throw new StubServer.Fail(400, "This order is not waiting for payment");
                }
                State.Payment p = state.newPayment(number, user.id, false, o.freight);
                p.orderIds.add(o.id);
                return state.payJson(p);
            }
        }
        throw new StubServer.Fail(404, "No such order: " + number);
    }
}

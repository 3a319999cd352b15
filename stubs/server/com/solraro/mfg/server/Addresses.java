/*
 * Backend stand-in for tests and the start command: the address book of each user (type 2 send,
 * type 1 receipt), with at most one default address per type; the default send address feeds
 * the deliver form.
 */
package com.solraro.mfg.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.solraro.mfg.server.State.obj;

class Addresses {
    private final State state;

    Addresses(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("/adminApi/customer/getAddressList", this::list);
        routes.put("/adminApi/customer/addAddress", req -> {
            State.Address a = new State.Address();
            a.id = state.newId("a");
            a.userId = req.user().id;
            fill(a, req);
            state.addresses.add(a);
            return a.id;
        });
        routes.put("/adminApi/customer/updateAddress", req -> {
            State.Address a = address(req);
            fill(a, req);
            return a.id;
        });
        routes.put("/adminApi/customer/removeAddress", req -> {
            state.addresses.remove(address(req));
            return null;
        });
        routes.put("/adminApi/customer/getAddress", req -> json(address(req)));
        routes.put("/adminApi/customer/setDefaultSendAddress", req -> {
            State.Address a = address(req);
            if (a.type != 2) {
                throw new StubServer.Fail(400, "Only a send address can be the default");
            }
            setDefault(a, req.flag("isDefault"));
            return null;
        });
        routes.put("/adminApi/customer/getDefaultSendAddress", req -> {
            State.User user = req.user();
            for (State.Address a : state.addresses) {
                if (a.userId.equals(user.id) && a.type == 2 && a.isDefault) {
                    return json(a);
                }
            }
            return null;
        });
    }

    /** The user's addresses of one type, the default first. */
    private Object list(StubServer.Req req) {
        State.User user = req.user();
        int type = req.num("type", 0);
        List<Object> list = new ArrayList<>();
        for (State.Address a : state.addresses) {
            if (a.userId.equals(user.id) && a.type == type) {
                list.add(a.isDefault ? 0 : list.size(), json(a));
            }
        }
        return list;
    }

    private State.Address address(StubServer.Req req) {
        State.User user = req.user();
        String id = req.need("id");
        for (State.Address a : state.addresses) {
            if (a.id.equals(id) && a.userId.equals(user.id)) {
                return a;
            }
        }
        throw new StubServer.Fail(404, "No such address: " + id);
    }

    /** Takes the fields of an add or update; the street is kept without its area's name. */
    private void fill(State.Address a, StubServer.Req req) {
        int type = req.num("type", 0);
        if (type != 1 && type != 2) {
            throw new StubServer.Fail(400, "type must be 1 (receipt) or 2 (send)");
        }
        int areaId = req.num("areaId", 0);
        if (state.chain(areaId) == null) {
            throw new StubServer.Fail(400, "areaId is not a district");
        }
        a.type = type;
        a.name = req.need("name");
        a.contact = req.need("contact");
        a.areaId = areaId;
        a.street = state.street(areaId, req.need("street"));
        setDefault(a, req.flag("isDefault"));
    }

    private void setDefault(State.Address a, boolean isDefault) {
        if (isDefault) {
            for (State.Address other : state.addresses) {
                if (other.userId.equals(a.userId) && other.type == a.type) {
                    other.isDefault = false;
                }
            }
        }
        a.isDefault = isDefault;
    }

    private Map<String, Object> json(State.Address a) {
        State.Area[] chain = state.chain(a.areaId);
        return obj("id", a.id, "type", a.type, "name", a.name, "contact", a.contact,
                "provinceId", chain[0].id, "cityId", chain[1].id, "areaId", a.areaId, "street", a.street,
                "address", state.address(a.areaId, a.street), "isDefault", a.isDefault);
    }
}

/*
 * Backend stand-in for tests and the start command: accounts (SMS code and login, password login
 * at /connect/token, user info, logout) and the shared dictionaries (areas, sysdic, FAQ).
 */
package com.solraro.mfg.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.solraro.mfg.server.State.obj;

class Account {
    private final State state;

    Account(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("/adminApi/customer/getVerifyCode", this::getVerifyCode);
        routes.put("/adminApi/customer/smsLogin", this::smsLogin);
        routes.put("/connect/token", this::token);
        routes.put("/adminApi/customer/getUserInfo", this::getUserInfo);
        routes.put("/adminApi/customer/logout", this::logout);
        routes.put("/adminApi/address/getArea", req -> areas());
        routes.put("/adminApi/system/getSysDic", this::getSysDic);
        routes.put("/adminApi/system/getFaq", req -> faq());
    }

    /** Makes a fresh code for the phone, "sends" it by printing it, and keeps it. */
    private Object getVerifyCode(StubServer.Req req) {
        String phone = req.need("mobile");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Fail(400, "Not a mobile number: " + phone);
        }
        String code = String.format("%06d", state.random.nextInt(1000000));
        state.smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    /** A right code logs the phone in, making its user on the first login. */
    private Object smsLogin(StubServer.Req req) {
        String phone = req.need("mobile");
        String code = req.str("verifyCode");
        if (code == null || !code.trim().equals(state.smsCodes.get(phone))) {
            throw new StubServer.Fail(400, "Wrong or expired verify code");
        }
        state.smsCodes.remove(phone);
        State.User user = state.userByPhone(phone);
        if (user == null) {
            user = new State.User();
            user.id = state.newId("u");
            user.phone = phone;
            user.name = "用户" + phone.substring(7);
            state.users.add(user);
        }
        return state.issueToken(user);
    }

    /** Password grant: a bare OAuth body, access_token or error_description. */
    private Object token(StubServer.Req req) {
        State.User user = state.userByPhone(String.valueOf(req.str("username")).trim());
        String password = req.str("password");
        if (user == null || user.password == null || !user.password.equals(password)) {
            return new StubServer.Raw(obj("error", "invalid_grant", "error_description", "Wrong user name or password"));
        }
        return new StubServer.Raw(state.issueToken(user));
    }

    private Object getUserInfo(StubServer.Req req) {
        State.User user = req.user();
        return obj("id", user.id, "phone", user.phone, "name", user.name);
    }

    private Object logout(StubServer.Req req) {
        req.user();
        state.tokens.remove(req.token);
        return null;
    }

    private Object areas() {
        List<Object> list = new ArrayList<>();
        for (State.Area a : state.seed.areas) {
            list.add(obj("id", a.id, "parentId", a.parentId, "level", a.level, "name", a.name));
        }
        return list;
    }

    /** The entries of one category (GoodsType, StationCSH), as text and value. */
    private Object getSysDic(StubServer.Req req) {
        String cate = req.need("cate");
        List<Object> list = new ArrayList<>();
        for (State.Dic d : state.seed.sysDic) {
            if (d.cate.equals(cate)) {
                list.add(obj("text", d.text, "value", d.value));
            }
        }
        return list;
    }

    private Object faq() {
        List<Object> list = new ArrayList<>();
        for (State.Faq f : state.seed.faq) {
            List<Object> items = new ArrayList<>();
            for (State.FaqItem item : f.list) {
                items.add(obj("title", item.title, "content", item.content));
            }
            list.add(obj("group", f.group, "list", items));
        }
        return list;
    }
}

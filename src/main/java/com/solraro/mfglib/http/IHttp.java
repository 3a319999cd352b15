/*
 * Holds the server hosts and endpoint paths used to build request URLs, plus the transport
 * contract that HttpProxy forwards to and OkGoHttp implements. Paths are suffixes:
 * HttpProxy.buildUrl prepends HOST, and getLoginUrl joins LOGIN to LOGIN_HOST. Within the shown
 * code, GET_ALL_AREA feeds getAllArea, and GET_GOODS_TYPE, queried with cate=StationCSH, feeds
 * getHotline.
 */
package com.solraro.mfglib.http;

import android.app.Application;

import com.solraro.mfglib.http.okgo.ISimpleCallback;

import java.util.Map;

public interface IHttp {

    /**
     * Neither host ends with a slash and every path starts with one, so plain concatenation yields
     * exactly one separator.
     */
    String HOST = "https://gateway.example";
    /**
     * Paired with LOGIN in getLoginUrl; that path already carries its own query string.
     */
    String LOGIN_HOST = "https://login-server.example";

    //登录
    String LOGIN = "/connect/token?_allow_anonymous=true";
    // 获取全部城市数据
    String GET_ALL_AREA = "/adminApi/address/getArea";
    // 获取客服电话
    String GET_GOODS_TYPE = "/adminApi/system/getSysDic";
    // 获取 short message service login 短信登陆
    String SMS_LOGIN = "/adminApi/customer/smsLogin";
    // get verifyCode 获取验证码
    String GET_VERIFY_CODE = "/adminApi/customer/getVerifyCode";
    // get member info 获取会员信息
    String GET_USERINFO = "/adminApi/customer/getUserInfo";
    // log out 退出登陆
    String LOGOUT = "/adminApi/customer/logout";
    //获取常用发货地址
    String GET_DEFAULT_SEND_ADDRESS = "/adminApi/customer/getDefaultSendAddress";
    //添加常用发货地址
    String ADDRESS_MANAGER_CREATE = "/adminApi/customer/addAddress";
    //删除地址
    String ADDRESS_MANAGER_DELETE = "/adminApi/customer/removeAddress";
    //更新地址
    String ADDRESS_MANAGER_UPDATE = "/adminApi/customer/updateAddress";
    //设置默认发件地址
    String ADDRESS_MANAGER_SET_DEFAULT = "/adminApi/customer/setDefaultSendAddress";
    //获取寄件人/收件人地址信息
    String ADDRESS_MANAGER_GET_INFO = "/adminApi/customer/getAddress";
    //请求收货地址列表
    String ADDRESS_MANAGER_GET_LIST = "/adminApi/customer/getAddressList";

    // 获取驿站列表
    String GET_STATIONS = "/adminApi/station/getList";
    // 获取驿站信息
    String GET_STATION_INFO = "/adminApi/station/get";
    // 获取发件默认驿站
    String GET_USUAL_STATION = "/mgrApi/miniProgram/getUsually";
    // 获取发送默认驿站列表
    String GET_USUAL_STATIONS = "/mgrApi/miniProgram/getUsuallyList";
    // 一键取货
    String ONE_KEY_PICK = "/mgrApi/miniProgram/addReceivedPickRequest";
    // 寄件
    String SENDING_ORDER = "/mgrApi/miniProgram/sendingOrder";
    // 寄件查询
    String QUERY_SENDING = "/mgrApi/miniProgram/querySending";
    // 取件查询
    String QUERY_RECEIVED = "/mgrApi/miniProgram/queryReceived";
    // 取件列表查询
    String QUERY_WAITING_RECEIVED = "/mgrApi/miniProgram/queryWaitingReceived";
    // 寄件详情
    String GET_SEND_DETAIL = "/mgrApi/miniProgram/getSending";
    // 取件详情
    String GET_RECEIVED_DETAIL = "/mgrApi/miniProgram/getReceived";
    // 物流轨迹详情
    String GET_LOGISTICS_DETAIL = "/mgrApi/miniProgram/getLogisticsDetails";
    // 获取驿站的快递公司列表
    String GET_EXPRESS_LIST = "/adminApi/station/getExpressList";
    //寄件统计
    String SEND_STATISTICS = "/mgrApi/miniProgram/getSendingStatistics";

    /**
     * Cancels the sending order itself, as a path separate from CANCEL_SEND_PAY.
     */
    String CANCEL_ORDER = "/mgrApi/miniProgram/sendingCancelOrder";

    /**
     * The send-payment paths (SEND_PAY, QUERY_SEND_PAY_ORDER, CANCEL_SEND_PAY) sit under the
     * /mgrApi prefix, while the shop ones sit under /beeShoppingApi. Choose the set that matches
     * the order's service.
     */
    String SEND_PAY = "/mgrApi/payment/appUnifiedOrder";
    String QUERY_SEND_PAY_ORDER = "/mgrApi/payment/queryOrder";

    /**
     * Shop payment path, grouped with QUERY_PAY_ORDER and CANCEL_ORDER_PAY under the same prefix.
     */
    String SHOP_PAY = "/beeShoppingApi/payment/appUnifiedOrder";
    String CANCEL_SEND_PAY = "/mgrApi/payment/cancel";
    String CANCEL_ORDER_PAY = "/beeShoppingApi/payment/cancel";
    //支付结果查询
    String QUERY_PAY_ORDER = "/beeShoppingApi/payment/queryOrder";

    // faq
    String GET_FAQ = "/adminApi/system/getFaq";

    //************************************* 商城接口 *************************************
    // 获取商品分组列表
    String STORE_GOODS_GET_CATEGORY = "/beeShoppingApi/salesgroup/getallasync";
    // 获取商品列表
    String STORE_GOODS_GET_LIST = "/beeShoppingApi/product/miniqueryasync";
    // 获取商品详情
    String STORE_GOODS_GET_DETAIL = "/beeShoppingApi/product/minigetasync";
    // 获取购物车列表
    String STORE_CART_GET_LIST = "/beeShoppingApi/shoppingcart/queryasync";
    // 添加购物车
    String STORE_CART_ADD = "/beeShoppingApi/shoppingcart/addtocart";
    // 更新购物车商品数量
    String STORE_CART_UPDATE = "/beeShoppingApi/shoppingcart/updatecartitemqty";
    // 删除购物车商品
    String STORE_CART_REMOVE = "/beeShoppingApi/shoppingcart/removecartitem";
    // 获取购物车商品个数
    String STORE_CART_GET_NUMBER = "/beeShoppingApi/shoppingcart/getcartproductqty";
    // 获取订单列表
    String STORE_ORDER_GET_LIST = "/beeShoppingApi/order/getMiniOrderList";
    // 获取订单详情
    String STORE_ORDER_GET_DETAIL_INFO = "/beeShoppingApi/order/getMiniOrderDetail";

    /**
     * HttpProxy.init calls this once, through HttpProxy.initHttp, with the Application before
     * issuing any request.
     */
    void initHttp(Application application);

    /**
     * Registers a header by name and value; HttpProxy uses it to attach the AccessCode token.
     */
    void addHeaders(String key, String value);

    <T> void get(String url, Map<String, ?> params, final ISimpleCallback<T> callback);

    <T> void post(String url, Object data, Map<String, Object> params, ISimpleCallback<T> callback);

    <T> void simplePost(String url, Object data, Map<String, String> params, ISimpleCallback<T> callback);

    /**
     * Takes an arbitrary tag object rather than a URL, so which requests it cancels depends on how
     * the implementation tags them.
     */
    void cancelHttp(Object tag);
}

package com.solraro.mfglib.base;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * These codes tell success, fail and getParams which request is meant. Login and shared codes run
 * from 0 to 27, the rest start at 0x1000, and every value must stay unique.
 */
public interface IBaseView {
    /*登录及公用部分*/
    int LOGIN_KEY=0;
    int SMS_LOGIN=1;
    int SMS_CODE=2;
    int TO_PICK=3;
    int ONE_KEY_PICK=4;
    int GET_RECEIVE_LIST=5;
    int GET_SEND_LIST=6;
    int GET_USUAL_STATIONS=7;
    int GET_STATIONS=8;
    int GET_USUAL_STATION=9;
    int GET_EXPRESSES=10;
    int GET_GOODS=11;
    int GET_LOGISTICS_DETAIL=12;
    int GET_RECEIVED_DETAIL=13;
    int SEARCH_STATION=14;
    int GET_STATION_INFO =15;
    int SENDING_ORDER =16;
    int GET_SEND_DETAIL=17;
    int CANCEL_ORDER=18;
    int DEFAULT_ADDRESS =19;
    int SEND_STATICS=20;
    int SEND_PAY=21;
    int SHOP_PAY=22;
    int PAY_ORDER=23;
    int CANCEL_SEND_PAY=24;
    int CANCEL_ORDER_PAY=25;
    int QUERY_ORDER_PAY=26;
    int QUERY_SEND_ORDER_PAY=27;
    /*公用部分*/
    int LOGOUT=0x1000;//退出登录
    int GET_USERINGO=0x1001;//获取用户信息
    /*地址管理/*/
    int ADDRESS_MANAGER_GET_LIST=0x1002;//获取地址信息
    int ADDRESS_MANAGER_DELETE=0x1003;//删除
    //添加
    int ADDRESS_MANAGER_CREATE=0x1004;
    //更新
    int ADDRESS_MANAGER_UPDATE=0x1005;
    //设置默认
    int ADDRESS_MANAGER_SET_DEFAULT=0x1006;
    //地址获取
    int ADDRESS_MANAGER_GET_INFO=0x1007;
    /*商品订单*/
    //订单列表
    int STORE_ORDER_GET_LIST=0x1008;
    //订单详情
    int STORE_ORDER_GET_DETAIL_INFO=0x1009;
    //购物车添加
    int STORE_CART_ADD=0x100b;
    //购物车列表
    int STORE_CART_GET_LIST=0x100a;
    int STORE_CART_GET_NUMBER=0x100c;
    int STORE_CART_REMOVE=0x100d;
    int STORE_CART_UPDATE=0x100e;
    /*商品相关*/
    //商品列表
    int STORE_GOODS_GET_LIST=0x100f;
    int STORE_GOODS_GET_CATEGORY=0x1010;
    int STORE_GOODS_GET_DETAIL=0x1011;
    /**
     * subCode is one of the constants above, and data may be null.
     */
    void success(int subCode, @Nullable Object data);

    void fail(int subCode, @Nullable Object data);

    Map<String, Object> getParams(int subCode);
}

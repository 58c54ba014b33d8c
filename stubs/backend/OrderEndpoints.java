/*
 * Part of the stand-in backend server (BackendServer): the mall's cart and orders (issues 9 and
 * 10), under both prefixes the app uses (/mall-app/... and /meta-mall-app/...): the cart (add,
 * change quantity, list, delete, the count for the badge), order preview (goods amount, freight by
 * mall.json's shippingFee / freeShippingFrom, prescription type), order submit (address snapshot,
 * patient data and prescription images, 30 minutes to pay), pay (the Alipay or WeChat order data;
 * nothing is paid here), the user's orders by status, detail, cancel, delete, confirm receipt, and
 * the parcels of an order with their tracking nodes. Money is in thousandths of a yuan. Paying and
 * shipping are acts of Alipay and of the merchant: tests do them with paid(...) and ship(...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class OrderEndpoints {

    /** Time to pay an order after it is placed. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;
    static final String PRESCRIPTION = "INCLUDE_PRESCRIPTION";

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private OrderEndpoints() {
    }

    private static final class State {
        final JsonObject seed = MallCatalogue.seed();
        /** mobile -> goodsId -> quantity, in the order added. */
        final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
        /** All orders, oldest first; each keeps its owner's mobile in "userMobile". */
        final List<JsonObject> orders = new ArrayList<>();
        long nextOrder = 1;
    }

    private static synchronized State state(BackendServer server) {
        State state = STATES.get(server);
        if (state == null) {
            state = new State();
            STATES.put(server, state);
        }
        return state;
    }

    // ---- test methods (what Alipay's notice and the merchant's back office do) ----

    /** Alipay's notice that the order with this number was paid: an unpaid order becomes PAID. */
    public static boolean paid(BackendServer server, String orderNo) {
        synchronized (server) {
            JsonObject order = byNo(state(server), orderNo);
            if (order == null || !"INIT".equals(status(order))) {
                return false;
            }
            setStatus(order, "PAID");
            return true;
        }
    }

    /** For tests: the order's time to pay has run out (its payExpired is now past). */
    public static void passPayExpiry(BackendServer server, String orderNo) {
        synchronized (server) {
            byNo(state(server), orderNo).addProperty("payExpired", format(new Date(new Date().getTime() - 1000)));
        }
    }

    /**
     * The merchant ships these goods of a paid order in one parcel (goodsIds empty: all goods not
     * yet shipped); nodes are {time "yyyy-MM-dd HH:mm:ss", status, desc}, oldest first, a status
     * containing "签收" meaning signed for. The order becomes SHIPPED.
     */
    public static void ship(BackendServer server, String orderNo, String expressCompany, String expressNo,
                            List<String> goodsIds, JsonArray nodes) {
        synchronized (server) {
            JsonObject order = byNo(state(server), orderNo);
            if (!"PAID".equals(status(order)) && !"SHIPPED".equals(status(order))) {
                throw new IllegalStateException("order " + orderNo + " is " + status(order));
            }
            JsonArray goods = new JsonArray();
            for (JsonElement line : unshipped(order)) {
                if (goodsIds.isEmpty() || goodsIds.contains(line.getAsJsonObject().get("goodsId").getAsString())) {
                    goods.add(line.getAsJsonObject().get("goodsId"));
                }
            }
            JsonObject parcel = new JsonObject();
            parcel.addProperty("expressCompany", expressCompany);
            parcel.addProperty("expressNo", expressNo);
            parcel.add("goodsIds", goods);
            parcel.add("nodes", nodes.deepCopy());
            order.getAsJsonArray("parcels").add(parcel);
            setStatus(order, "SHIPPED");
        }
    }

    /** For tests: a copy of the order with this number (null if none or deleted). */
    public static JsonObject order(BackendServer server, String orderNo) {
        synchronized (server) {
            JsonObject order = byNo(state(server), orderNo);
            return order == null ? null : order.deepCopy();
        }
    }

    /** For tests: the user's cart, goodsId -> quantity. */
    public static Map<String, Integer> cart(BackendServer server, String mobile) {
        synchronized (server) {
            Map<String, Integer> cart = state(server).carts.get(mobile);
            return cart == null ? new LinkedHashMap<String, Integer>() : new LinkedHashMap<>(cart);
        }
    }

    // ---- dispatch ----

    static JsonObject route(BackendServer server, BackendServer.Call call) {
        String rest;
        if (call.path.startsWith("/mall-app/")) {
            rest = call.path.substring("/mall-app".length());
        } else if (call.path.startsWith("/meta-mall-app/")) {
            rest = call.path.substring("/meta-mall-app".length());
        } else {
            return null;
        }
        boolean ours = rest.equals("/shopping/cart") || rest.equals("/index/shopping/cart/count")
                || rest.startsWith("/order") || rest.equals("/pay") || rest.startsWith("/user/order");
        if (!ours) {
            return null;
        }
        State state = state(server);
        BackendServer.User me = server.authorized(call);
        if (me == null) {
            // A guest's badge counts nothing; everything else needs a login.
            return rest.equals("/index/shopping/cart/count") ? ok(server, new com.google.gson.JsonPrimitive(0)) : server.tokenInvalid();
        }
        LinkedHashMap<String, Integer> cart = state.carts.get(me.mobile);
        if (cart == null) {
            cart = new LinkedHashMap<>();
            state.carts.put(me.mobile, cart);
        }
        String method = call.method;
        if (rest.equals("/index/shopping/cart/count")) {
            return ok(server, new com.google.gson.JsonPrimitive(total(cart)));
        }
        if (rest.equals("/shopping/cart")) {
            return cartCall(server, state, call, cart);
        }
        if (method.equals("POST") && rest.equals("/order/preview")) {
            JsonObject order = new JsonObject();
            String problem = price(state, call.json(), order);
            return problem != null ? server.error(problem) : ok(server, order);
        }
        if (method.equals("POST") && rest.equals("/order")) {
            return submit(server, state, call, me, cart);
        }
        if (method.equals("POST") && rest.equals("/pay")) {
            return pay(server, state, call, me);
        }
        if (method.equals("GET") && rest.equals("/user/order")) {
            return list(server, state, call, me);
        }
        if (rest.startsWith("/user/order/logistics/expressNo/")) {
            return parcel(server, state, me, rest.substring("/user/order/logistics/expressNo/".length()));
        }
        if (rest.startsWith("/user/order/logistics/")) {
            JsonObject order = mine(state, me, rest.substring("/user/order/logistics/".length()));
            return order == null ? server.error("订单不存在") : ok(server, parcels(state, order));
        }
        if (method.equals("PUT") && rest.startsWith("/user/order/confirm/")) {
            JsonObject order = mine(state, me, rest.substring("/user/order/confirm/".length()));
            return change(server, order, "SHIPPED", "FINISH", "订单未发货，不能确认收货");
        }
        if (method.equals("PUT") && rest.startsWith("/user/order/") && rest.endsWith("/status/cancel")) {
            JsonObject order = mine(state, me, rest.substring("/user/order/".length(), rest.length() - "/status/cancel".length()));
            if (blank(call.param("reason"))) {
                return server.error("请选择取消原因");
            }
            JsonObject answer = change(server, order, "INIT", "CANCEL", "订单已支付，不能取消");
            if (answer.get("code").getAsInt() == 0) {
                order.addProperty("cancelReason", call.param("reason"));
            }
            return answer;
        }
        if (rest.startsWith("/user/order/")) {
            JsonObject order = mine(state, me, rest.substring("/user/order/".length()));
            if (order == null) {
                return server.error("订单不存在");
            }
            if (method.equals("GET")) {
                return ok(server, view(state, order));
            }
            if (method.equals("DELETE")) {
                if (!"CANCEL".equals(status(order)) && !"FINISH".equals(status(order))) {
                    return server.error("进行中的订单不能删除");
                }
                state.orders.remove(order);
                return server.envelope(0, "已删除", null);
            }
        }
        return null;
    }

    // ---- cart ----

    private static JsonObject cartCall(BackendServer server, State state, BackendServer.Call call, LinkedHashMap<String, Integer> cart) {
        if (call.method.equals("GET")) {
            return ok(server, cartList(state, cart));
        }
        if (call.method.equals("DELETE")) {
            JsonElement ids = call.json();
            if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return server.error("请选择要删除的商品");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                cart.remove(id.getAsString());
            }
            return ok(server, cartList(state, cart));
        }
        JsonElement body = call.json();
        String goodsId = body.isJsonObject() ? string(body.getAsJsonObject(), "goodsId") : null;
        JsonObject goods = goodsId == null ? null : goods(state, goodsId);
        if (goods == null) {
            return server.error("商品不存在");
        }
        int quantity = body.getAsJsonObject().has("quantity") ? body.getAsJsonObject().get("quantity").getAsInt() : 0;
        if (quantity < 1) {
            return server.error("数量至少为1");
        }
        if (call.method.equals("POST")) {
            if (!goods.get("isAvailable").getAsBoolean()) {
                return server.error("商品已下架");
            }
            quantity += cart.containsKey(goodsId) ? cart.get(goodsId) : 0;
        } else if (!call.method.equals("PUT") || !cart.containsKey(goodsId)) {
            return call.method.equals("PUT") ? server.error("购物车中没有该商品") : null;
        }
        if (quantity > goods.get("repertoryCount").getAsInt()) {
            return server.error("库存不足");
        }
        if (call.method.equals("POST")) {
            cart.remove(goodsId);
        }
        cart.put(goodsId, quantity);
        return ok(server, cartLine(goods, quantity, total(cart)));
    }

    /** The cart's lines, the last added first. */
    private static JsonArray cartList(State state, LinkedHashMap<String, Integer> cart) {
        JsonArray lines = new JsonArray();
        List<String> ids = new ArrayList<>(cart.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject goods = goods(state, ids.get(i));
            if (goods != null) {
                lines.add(cartLine(goods, cart.get(ids.get(i)), total(cart)));
            }
        }
        return lines;
    }

    private static JsonObject cartLine(JsonObject goods, int quantity, int totalGoods) {
        JsonObject line = new JsonObject();
        line.add("goodsId", goods.get("id"));
        line.add("goodsName", goods.get("goodsName"));
        line.add("specifications", goods.get("specifications"));
        line.add("goodsImageInfos", goods.get("goodsImageInfos"));
        line.addProperty("price", goods.get("salePrice").getAsString());
        line.addProperty("quantity", quantity);
        line.add("repertoryCount", goods.get("repertoryCount"));
        line.addProperty("totalGoods", totalGoods);
        return line;
    }

    /** Pieces in the cart, as the badge shows them. */
    private static int total(Map<String, Integer> cart) {
        int total = 0;
        for (int quantity : cart.values()) {
            total += quantity;
        }
        return total;
    }

    // ---- orders ----

    /**
     * Fills order with details, amounts and type for {orderDetail: [{goodsId, quantity}]};
     * returns why it can't be ordered, or null.
     */
    private static String price(State state, JsonElement body, JsonObject order) {
        JsonArray lines = body.isJsonObject() ? body.getAsJsonObject().getAsJsonArray("orderDetail") : null;
        if (lines == null || lines.size() == 0) {
            return "请选择商品";
        }
        JsonArray details = new JsonArray();
        long goodsAmount = 0;
        boolean prescription = false;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject goods = goods(state, string(line, "goodsId"));
            int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
            if (goods == null || !goods.get("isAvailable").getAsBoolean()) {
                return "商品不存在或已下架";
            }
            if (quantity < 1 || quantity > goods.get("repertoryCount").getAsInt()) {
                return goods.get("goodsName").getAsString() + "库存不足";
            }
            JsonObject detail = new JsonObject();
            detail.add("goodsId", goods.get("id"));
            detail.add("goodsName", goods.get("goodsName"));
            detail.add("goodsSpecifications", goods.get("specifications"));
            detail.addProperty("goodsPrice", goods.get("salePrice").getAsString());
            detail.add("imageUrls", goods.get("goodsImageInfos"));
            detail.addProperty("quantity", quantity);
            details.add(detail);
            goodsAmount += goods.get("salePrice").getAsLong() * quantity;
            prescription |= goods.get("prescription").getAsBoolean();
        }
        long shippingFee = goodsAmount >= state.seed.get("freeShippingFrom").getAsLong() ? 0 : state.seed.get("shippingFee").getAsLong();
        order.add("details", details);
        order.addProperty("orderType", prescription ? PRESCRIPTION : "NORMAL");
        order.addProperty("orderTotalAmount", String.valueOf(goodsAmount));
        order.addProperty("shippingFee", String.valueOf(shippingFee));
        order.addProperty("promoteSalesDiscount", "0");
        order.addProperty("actualAmount", String.valueOf(goodsAmount + shippingFee));
        return null;
    }

    private static JsonObject submit(BackendServer server, State state, BackendServer.Call call, BackendServer.User me,
                                     Map<String, Integer> cart) {
        JsonObject order = new JsonObject();
        String problem = price(state, call.json(), order);
        if (problem != null) {
            return server.error(problem);
        }
        JsonObject body = call.json().getAsJsonObject();
        if (!order.get("actualAmount").getAsString().equals(string(body, "actualAmount"))) {
            return server.error("商品价格有变动，请重新确认订单");
        }
        JsonObject address = address(server, me, string(body, "deliveryInfoId"));
        if (address == null) {
            return server.error("请选择您的收货地址");
        }
        if (PRESCRIPTION.equals(string(order, "orderType"))) {
            JsonObject patient = body.has("patientData") && body.get("patientData").isJsonObject() ? body.getAsJsonObject("patientData") : null;
            if (patient == null || blank(string(patient, "patientName")) || blank(string(patient, "patientSex"))
                    || blank(string(patient, "patientAge")) || !BackendServer.isMobile(string(patient, "patientPhone"))) {
                return server.error("处方药需填写用药人信息");
            }
            order.add("patientData", patient);
            order.add("prescriptionImageIds", body.has("prescriptionImageIds") ? body.get("prescriptionImageIds") : new JsonArray());
        }
        long now = new Date().getTime();
        order.addProperty("id", String.valueOf(state.nextOrder));
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(now)) + String.format(Locale.ROOT, "%06d", state.nextOrder++));
        order.addProperty("userMobile", me.mobile);
        order.addProperty("createTime", format(new Date(now)));
        order.addProperty("payExpired", format(new Date(now + PAY_WINDOW_MS)));
        order.addProperty("userRemark", string(body, "userRemark"));
        JsonObject delivery = new JsonObject();
        delivery.add("receiver", address.get("deliveryName"));
        delivery.add("receiverContact", address.get("phone"));
        delivery.add("province", address.get("province"));
        delivery.add("city", address.get("city"));
        delivery.add("area", address.get("area"));
        delivery.add("address", address.get("address"));
        order.add("deliveryInfo", delivery);
        order.add("parcels", new JsonArray());
        setStatus(order, "INIT");
        state.orders.add(order);
        for (JsonElement detail : order.getAsJsonArray("details")) {
            cart.remove(detail.getAsJsonObject().get("goodsId").getAsString());
        }
        return ok(server, view(state, order));
    }

    /** The order's pay data for Alipay (a signed order string) or WeChat; nothing is paid here. */
    private static JsonObject pay(BackendServer server, State state, BackendServer.Call call, BackendServer.User me) {
        JsonElement body = call.json();
        JsonObject order = body.isJsonObject() ? byNo(state, string(body.getAsJsonObject(), "orderNo")) : null;
        if (order == null || !me.mobile.equals(string(order, "userMobile"))) {
            return server.error("订单不存在");
        }
        expire(order);
        if (!"INIT".equals(status(order))) {
            return server.error("CANCEL".equals(status(order)) ? "订单已取消" : "订单已支付");
        }
        String payWay = string(body.getAsJsonObject(), "payWay");
        String amount = new java.math.BigDecimal(order.get("actualAmount").getAsString()).movePointLeft(3).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
        JsonObject info = new JsonObject();
        if ("ALIPAY_APP".equals(payWay)) {
            JsonObject ali = new JsonObject();
            // The order string carries no sign field, unlike the order string that Alipay's app
            // payment takes, which the server signs with the merchant's private key; here it only
            // holds the order number, amount and expiry.
            ali.addProperty("payUrl", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + string(order, "orderNo")
                    + "&total_amount=" + amount + "&time_expire=" + string(order, "payExpired").replace(' ', '+'));
            info.add("aliPayAppData", ali);
        } else if ("WX_APP".equals(payWay)) {
            JsonObject wx = new JsonObject();
            // The prepay id is built from the order number, whereas WeChat Pay issues the prepay
            // id from its own order-creation API.
            wx.addProperty("prepayId", "wx" + string(order, "orderNo"));
            wx.addProperty("totalFee", amount);
            info.add("wxAppData", wx);
        } else {
            return server.error("不支持的支付方式");
        }
        order.addProperty("payWay", payWay);
        return ok(server, info);
    }

    private static JsonObject list(BackendServer server, State state, BackendServer.Call call, BackendServer.User me) {
        String wanted = blank(call.param("orderStatus")) ? null : call.param("orderStatus");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            JsonObject order = state.orders.get(i);
            if (me.mobile.equals(string(order, "userMobile"))) {
                expire(order);
                if (wanted == null || wanted.equals(status(order))) {
                    mine.add(order);
                }
            }
        }
        int page = Math.max(1, number(call.param("page"), 1));
        int pageSize = Math.max(1, number(call.param("pageSize"), 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < mine.size() && i < page * pageSize; i++) {
            data.add(view(state, mine.get(i)));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("totalCount", mine.size());
        return ok(server, body);
    }

    /** from -> to for the order, or the refusal. */
    private static JsonObject change(BackendServer server, JsonObject order, String from, String to, String refusal) {
        if (order == null) {
            return server.error("订单不存在");
        }
        expire(order);
        if (!from.equals(status(order))) {
            return server.error(refusal);
        }
        setStatus(order, to);
        return server.envelope(0, "成功", null);
    }

    /** What the app reads of an order: the stored fields, goods for the list, split count and express info. */
    private static JsonObject view(State state, JsonObject order) {
        expire(order);
        JsonObject view = order.deepCopy();
        view.remove("userMobile");
        view.remove("parcels");
        view.add("goods", order.get("details"));
        JsonArray parcels = order.getAsJsonArray("parcels");
        view.addProperty("splitCount", parcels.size());
        if (parcels.size() > 0) {
            JsonObject first = parcels.get(0).getAsJsonObject();
            JsonObject last = lastNode(first);
            view.add("expressNo", first.get("expressNo"));
            JsonObject express = new JsonObject();
            express.addProperty("quantity", parcels.size());
            express.add("expressNo", first.get("expressNo"));
            express.addProperty("deliveryStatus", signed(first) ? "SIGN_FOR" : "IN_TRANSIT");
            express.add("description", last == null ? null : last.get("desc"));
            express.add("timeNode", last == null ? null : last.get("time"));
            view.add("expressInfo", express);
        }
        return view;
    }

    // ---- logistics ----

    /** The parcels of an order, then one without express number for goods not shipped yet. */
    private static JsonArray parcels(State state, JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("parcels")) {
            JsonObject parcel = element.getAsJsonObject();
            JsonObject last = lastNode(parcel);
            JsonObject item = parcelGoods(state, order, parcel.getAsJsonArray("goodsIds"));
            item.add("expressCompany", parcel.get("expressCompany"));
            item.add("expressNo", parcel.get("expressNo"));
            item.add("deliveryStatusDesc", last == null ? null : last.get("status"));
            item.add("description", last == null ? null : last.get("desc"));
            item.add("deliveryReceiveTime", signed(parcel) ? last.get("time") : null);
            list.add(item);
        }
        JsonArray rest = new JsonArray();
        for (JsonElement line : unshipped(order)) {
            rest.add(line.getAsJsonObject().get("goodsId"));
        }
        if (rest.size() > 0 && order.getAsJsonArray("parcels").size() > 0) {
            list.add(parcelGoods(state, order, rest));
        }
        return list;
    }

    private static JsonObject parcelGoods(State state, JsonObject order, JsonArray goodsIds) {
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonElement element : order.getAsJsonArray("details")) {
            JsonObject detail = element.getAsJsonObject();
            if (goodsIds.contains(detail.get("goodsId"))) {
                JsonObject line = new JsonObject();
                line.add("goodsId", detail.get("goodsId"));
                line.add("goodsName", detail.get("goodsName"));
                line.add("goodsImageInfos", detail.get("imageUrls"));
                line.add("quantity", detail.get("quantity"));
                goods.add(line);
                count += detail.get("quantity").getAsInt();
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("goodsCount", count);
        item.add("goods", goods);
        return item;
    }

    /** One parcel of the user's orders with its nodes, newest first. */
    private static JsonObject parcel(BackendServer server, State state, BackendServer.User me, String expressNo) {
        for (JsonObject order : state.orders) {
            if (!me.mobile.equals(string(order, "userMobile"))) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("parcels")) {
                JsonObject parcel = element.getAsJsonObject();
                if (expressNo.equals(string(parcel, "expressNo"))) {
                    JsonObject last = lastNode(parcel);
                    JsonObject answer = new JsonObject();
                    answer.add("expressCompany", parcel.get("expressCompany"));
                    answer.add("expressNo", parcel.get("expressNo"));
                    answer.add("deliveryStatus", last == null ? null : last.get("status"));
                    JsonArray nodes = new JsonArray();
                    for (JsonElement n : parcel.getAsJsonArray("nodes")) {
                        String time = string(n.getAsJsonObject(), "time");
                        JsonObject node = new JsonObject();
                        node.addProperty("date", time.substring(5, 10));
                        node.addProperty("time", time.substring(11, 16));
                        node.add("deliveryStatus", n.getAsJsonObject().get("status"));
                        node.add("deliveryStatusDesc", n.getAsJsonObject().get("desc"));
                        nodes.add(node);
                    }
                    JsonArray newestFirst = new JsonArray();
                    for (int i = nodes.size() - 1; i >= 0; i--) {
                        newestFirst.add(nodes.get(i));
                    }
                    answer.add("nodes", newestFirst);
                    return ok(server, answer);
                }
            }
        }
        return server.error("没有该运单");
    }

    private static JsonArray unshipped(JsonObject order) {
        JsonArray shipped = new JsonArray();
        for (JsonElement parcel : order.getAsJsonArray("parcels")) {
            shipped.addAll(parcel.getAsJsonObject().getAsJsonArray("goodsIds"));
        }
        JsonArray rest = new JsonArray();
        for (JsonElement detail : order.getAsJsonArray("details")) {
            if (!shipped.contains(detail.getAsJsonObject().get("goodsId"))) {
                rest.add(detail);
            }
        }
        return rest;
    }

    private static JsonObject lastNode(JsonObject parcel) {
        JsonArray nodes = parcel.getAsJsonArray("nodes");
        return nodes.size() == 0 ? null : nodes.get(nodes.size() - 1).getAsJsonObject();
    }

    private static boolean signed(JsonObject parcel) {
        JsonObject last = lastNode(parcel);
        return last != null && string(last, "status").contains("签收");
    }

    // ---- helpers ----

    /** The user's address with this id as AddressEndpoints keeps it, or null. */
    private static JsonObject address(BackendServer server, BackendServer.User me, String id) {
        for (JsonObject address : AddressEndpoints.addressesOf(server, me.id)) {
            if (address.get("id").getAsString().equals(id)) {
                return address;
            }
        }
        return null;
    }

    /** An unpaid order whose payExpired has passed is cancelled. */
    private static void expire(JsonObject order) {
        if ("INIT".equals(status(order)) && format(new Date()).compareTo(string(order, "payExpired")) >= 0) {
            setStatus(order, "CANCEL");
            order.addProperty("cancelReason", "超时未支付");
        }
    }

    private static void setStatus(JsonObject order, String status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusDesc", "INIT".equals(status) ? "待付款" : "PAID".equals(status) ? "待发货"
                : "SHIPPED".equals(status) ? "待收货" : "FINISH".equals(status) ? "已完成" : "已取消");
    }

    private static String status(JsonObject order) {
        return order == null ? null : string(order, "orderStatus");
    }

    private static JsonObject byNo(State state, String orderNo) {
        for (JsonObject order : state.orders) {
            if (string(order, "orderNo").equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject mine(State state, BackendServer.User me, String id) {
        for (JsonObject order : state.orders) {
            if (string(order, "id").equals(id) && me.mobile.equals(string(order, "userMobile"))) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject goods(State state, String id) {
        for (JsonElement item : state.seed.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }

    private static JsonObject ok(BackendServer server, JsonElement data) {
        return server.envelope(0, "成功", data);
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

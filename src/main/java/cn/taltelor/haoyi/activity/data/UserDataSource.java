/*
 * Wraps the backend's user account endpoints in HttpRequestUtils calls: password and code login,
 * sending a code, resetting the password, fetching a user by id, and account cancellation. Each
 * method puts its arguments into a map of single-element string arrays and returns at once.
 * Results arrive through the given callback, typed as LoginResponse or CommonResponse, or as the
 * raw OkHttp Response for sendCode. logout only clears the locally cached user and sends no
 * request.
 */
package cn.taltelor.haoyi.activity.data;

import cn.taltelor.haoyi.activity.data.model.LoginResponse;
import cn.taltelor.haoyi.commons.data.CommonResponse;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Class that handles authentication w/ login credentials and retrieves user information.
 */
public class UserDataSource {

    public void login(String username, String pwd, HttpRequestUtils.HttpCallback<LoginResponse> callback) {
        Map<String, String[]> params = new HashMap<>();
        params.put("tel", new String[]{username});
        params.put("pwd", new String[]{pwd});
        params.put("type", new String[]{"1"});
        HttpRequestUtils.get().post("/ih-platuser/user/login/pwd", params, LoginResponse.class, callback);
    }

    public void sendCode(String phone, HttpRequestUtils.HttpCallback<Response> callback) {
        Map<String, String[]> params = new HashMap<>();
        params.put("mobile", new String[]{phone});
        // Uses the post overload without a response class, so the callback receives the raw
        // Response.
        HttpRequestUtils.get().post("/ih-platuser/user/sendCode", params, callback);
    }

    public void loginByCode(String phone, String code, HttpRequestUtils.HttpCallback<LoginResponse> callback) {
        Map<String, String[]> params = new HashMap<>();
        params.put("tel", new String[]{phone});
        params.put("code", new String[]{code});
        params.put("type", new String[]{"1"});
        HttpRequestUtils.get().post("/ih-platuser/user/login/code", params, LoginResponse.class, callback);
    }

    /**
     * Both password copies are sent exactly as given; nothing here compares them.
     */
    public void updatePassword(String phone, String code, String pwd1, String pwd2, HttpRequestUtils.HttpCallback<CommonResponse> callback) {
        Map<String, String[]> params = new HashMap<>();
        params.put("mobile", new String[]{phone});
        params.put("validCode", new String[]{code});
        params.put("pwd1", new String[]{pwd1});
        params.put("pwd2", new String[]{pwd2});
        HttpRequestUtils.get().put("/ih-platuser/user/p/updatePassword", params, CommonResponse.class, callback);
    }

    public void getById(String id, HttpRequestUtils.HttpCallback<LoginResponse> callback) {
        // The id is concatenated into the path without encoding, so it must contain only
        // characters that are valid in a URL path.
        HttpRequestUtils.get().get("/ih-platuser/user/p/getUserById/" + id, LoginResponse.class, callback);
    }


    /**
     * Sends a DELETE with the id as a parameter but leaves the cached user in place; callers that
     * also want a local sign-out must call logout as well.
     */
    public void logoutAccount(String id, HttpRequestUtils.HttpCallback<CommonResponse> callback) {
        Map<String, String[]> params = new HashMap<>();
        params.put("id", new String[]{id});
        HttpRequestUtils.get().delete("/ih-platuser/user/p/cancel", params, CommonResponse.class, callback);
    }

    public void logout() {
        // This also clears the in-memory copy, so showLoginIfNeeded will open the login screen
        // next time.
        CachedUserRepository.getInstance().deleteUser();
    }
}

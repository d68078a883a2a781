/*
 * Shared base for account requests to the user host. It sends JSON bodies by default and builds
 * headers with an app code, the language and the current user's token. Subclasses supply the URL,
 * the body and handleResultJSON, and pick a method with the as* setters in their constructors.
 * handleResult reads each response as JSON, runs handleResultJSON only on code 200, and then
 * notifies the callback, so local storage is already updated when the callback runs.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.qrdecoder.net.protocol.BaseHttpProtocol;
import com.belroria.qrdecoder.net.protocol.Enum.HttpMethod;
import com.belroria.qrdecoder.net.protocol.Enum.RequestProtocolType;
import com.belroria.qrdecoder.net.protocol.Enum.ResponseProtocolType;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class UserBaseProtocol extends BaseHttpProtocol {

    protected static final String Authorization = "Authorization";
    protected static final String APP_CODE = "AppCode";

    /**
     * Stays -1 until a response is handled, so isSuccess is false before then; optInt gives 0 when
     * the code field is absent.
     */
    public int rescode = -1;
    public String message;


    public UserBaseProtocol() {
        super();
        this.requestProtocolType = RequestProtocolType.RequestProtocolTypeJSON;
    }

    @Override
    protected Map<String, String> getHeader() {
        Map<String, String> headerMap = new HashMap();
        headerMap.put(APP_CODE, "BMC_INTER_ANDROID");
        headerMap.put("Host", "www.service-host.example");
        headerMap.put("Lan", Deeper.Lan);

        // The token of the user saved under the current user key is attached; with no saved user,
        // the request goes out without Authorization.
        UserModel userModel = UserModelDao.findByKey(UserModelDao.getUserKey());
        if (userModel != null) {
            headerMap.put(Authorization, userModel.getToken());
        }

        // Custom headers are merged last, so they override the fixed ones when they share a key.
        Map<String, String> customHeaderMap = this.getCustomHeader();
        if (customHeaderMap != null) {
            headerMap.putAll(customHeaderMap);
        }
        return headerMap;
    }

    public void asGet() {
        this.httpMethod = HttpMethod.HTTP_GET;
    }

    public void asPost() {
        this.httpMethod = HttpMethod.HTTP_POST;
    }

    public void asDelete() {
        this.httpMethod = HttpMethod.HTTP_DELETE;
    }

    public void asPatch() {
        this.httpMethod = HttpMethod.HTTP_PATCH;
    }

    public void asPut() {
        this.httpMethod = HttpMethod.HTTP_PUT;
    }

    public void asHead() {
        this.httpMethod = HttpMethod.HTTP_HEAD;
    }

    /**
     * Only the request changes to a file POST; the response type is left as it was.
     */
    public void asUploadFile() {
        this.httpMethod = HttpMethod.HTTP_POST;
        this.requestProtocolType = RequestProtocolType.RequestProtocolTypeFile;
    }

    public void asDownloadFile(File file) {
        // The target is stored in myfile before switching to a GET that expects a file response.
        this.myfile = file;
        this.httpMethod = HttpMethod.HTTP_GET;
        this.responseProtocolType = ResponseProtocolType.ResponseProtocolTypeFile;
    }

    protected Map<String, String> getCustomHeader() {
        return null;
    }

    protected void handleResult(Object resultValue, Map<String, String> header, HttpCallback callback) {
        JSONObject jsonResult = (JSONObject) resultValue;
        // Example: a response with code 401 skips handleResultJSON, but the callback still gets
        // false, the msg and the full JSON.
        rescode = jsonResult.optInt("code");
        message = jsonResult.optString("msg");
        if (rescode == 200) {
            this.handleResultJSON(jsonResult, header);
        }
        if (callback != null) {
            callback.success(rescode == 200, message, jsonResult);
        }
    }

    public boolean isSuccess(){
        return rescode == 200;
    }

    abstract protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header);
}

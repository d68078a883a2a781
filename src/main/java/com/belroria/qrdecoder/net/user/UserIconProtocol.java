/*
 * Uploads an avatar for a user id as a file POST to that user's icon endpoint and keeps the link
 * the server returns. The constructor switches to upload mode. On code 200, handleResultJSON
 * stores the data string for getUrl.
 */
package com.belroria.qrdecoder.net.user;

import com.belroria.deeper.Deeper;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class UserIconProtocol extends UserBaseProtocol {
    long uid;
    String file;
    private String url;

    public UserIconProtocol(String file, long uid) {
        this.file = file;
        this.uid = uid;
        this.asUploadFile();
    }

    @Override
    protected void handleResultJSON(JSONObject jsonResult, Map<String, String> header) {
        this.setUrl(jsonResult.optString("data"));
    }

    @Override
    protected String getURL() {
        return Deeper.getUserHost() + "/api/" + Deeper.VInfo + uid + "/icon";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected JSONObject getParams() throws Exception {
        JSONObject params = new JSONObject();
        File avatarFile = new File(file);
        // A missing file gives an empty body rather than an error.
        if (avatarFile.exists()) {
            params.put("file", avatarFile);
        }
        return params;
    }
}

/*
 * Asks the gateway host, with a GET to the gateway host plus the sn plus ".do", for a base host.
 * When the "data" field of the response is non-empty, it stores that value in url and installs it
 * with Deeper.setBaseHost(false, url).
 */
package com.belroria.qrdecoder.net;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.net.protocol.Enum.RequestProtocolType;
import com.belroria.qrdecoder.net.user.UserBaseProtocol;
import com.torvalio.util.StringUtils;

import java.util.Map;

import org.json.JSONObject;

public class GetwayProtocol extends UserBaseProtocol {

    public String sn;

    /**
     * Stays "" until a response arrives. After a response it holds "data", which may be empty.
     */
    public String url = "";

    public GetwayProtocol(String gateID) {
        this.sn = gateID;
        requestProtocolType = RequestProtocolType.RequestProtocolTypeNormal;
        this.asGet();
    }

    @Override
    protected void handleResultJSON(JSONObject jsonObject, Map<String, String> headers) {
        url = jsonObject.optString("data");
        if (!StringUtils.isEmpty(url)) {
            Deeper.setBaseHost(false, url);
        }
    }

    @Override
    protected String getURL() {
        // For example, sn "A1" gives the gateway host followed by "A1.do".
        return Deeper.getGetwayHost() + sn + ".do";
    }

    @Override
    protected JSONObject getParams() throws Exception {
        // No parameters are sent.
        return new JSONObject();
    }
}

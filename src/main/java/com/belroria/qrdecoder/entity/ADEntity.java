/*
 * Holds one banner entry: a remote image address and an int fallback that callers fill with a
 * drawable resource id. getListFromJson turns a JSON array into a list of these through JsonUtil
 * with a Gson TypeToken for the list type.
 */
package com.belroria.qrdecoder.entity;

import com.google.gson.reflect.TypeToken;
import com.torvalio.util.JsonUtil;

import java.util.List;

import org.json.JSONArray;

public class ADEntity {
    String adAddress;
    private int defaultAdAddress;//如果服务器端没有数据，没有图片地址，这里就用默认的res资源

    public ADEntity(){

    }

    public ADEntity(String adAddress,int defaultAdAddress) {
        this.adAddress = adAddress;
        this.defaultAdAddress = defaultAdAddress;
    }

    public static List<ADEntity> getListFromJson(JSONArray json) {
        if (json == null) {
            // A null array yields null, not an empty list, so callers must check for null.
            return null;
        }
        List<ADEntity> adList = JsonUtil.json2List(json.toString(), new TypeToken<List<ADEntity>>() {
        });
        return adList;
    }


    public String getAdAddress() {
        return adAddress;
    }

    public void setAdAddress(String adAddress) {
        this.adAddress = adAddress;
    }

    public int getDefaultAdAddress() {
        return defaultAdAddress;
    }

    public void setDefaultAdAddress(int defaultAdAddress) {
        this.defaultAdAddress = defaultAdAddress;
    }
}

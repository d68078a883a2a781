/*
 * Fetches the list of ad image addresses with a POST, sending the version only when it is
 * non-empty, and turns the "adAddressList" array into ADEntity objects. The first three entries
 * also get a bundled banner drawable as their default address.
 */
package com.belroria.qrdecoder.net;

import com.belroria.qrdecoder.entity.ADEntity;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取广告图片的地址接口
 *
 */
public class AdAddressListProtocol extends SyncBaseProtocol {

    String version;

    public AdAddressListProtocol(String version) {
        this.version = version;
        this.asPost();
    }

    @Override
    protected String getUrl() {

        return UrlInfo.getUrl(UrlInfo.URL_ADADDRESSLIST);
    }

    @Override
    protected JSONObject getPostParams() throws Exception {
        JSONObject jsonObject = new JSONObject();
        if (!CheckUtil.isEmpty(version))
            jsonObject.put("version", version);
        return jsonObject;
    }

    @Override
    protected Object handleResultJSON(JSONObject jsonObject, Map<String, String> headers) {

        List<ADEntity> list = ADEntity.getListFromJson(jsonObject.optJSONArray("adAddressList"));
        // Only indices 0, 1 and 2 get a drawable. In a list of five entries, entries 3 and 4 keep
        // whatever default ADEntity gives them.
        for (int i = 0; i < list.size(); i++) {
            ADEntity adEntity = list.get(i);
            if (i == 0) {
                adEntity.setDefaultAdAddress(R.drawable.banner_img_1);
            }
            if (i == 1) {
                adEntity.setDefaultAdAddress(R.drawable.banner_img_2);
            }
            if (i == 2) {
                adEntity.setDefaultAdAddress(R.drawable.banner_img_3);
            }
        }
        return list;


    }
}

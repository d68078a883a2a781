/*
 * Holds one email address record with its creation time, ID and sn, and turns a JSON array of such
 * records into a list.
 */
package com.belroria.entity;

import com.google.gson.reflect.TypeToken;
import com.shizhefei.db.annotations.Id;
import com.torvalio.entity.BaseEntity;
import com.torvalio.util.JsonUtil;

import java.util.List;

import org.json.JSONArray;

public class EmailData extends BaseEntity {
    /**
     * id is a plain long, so it is 0 until set.
     */
    @Id(autoIncrement = true)
    public long id;
    public String createtime;
    /**
     * email地址
     */
    public String emailAddress;
    public String emailAddressID;
    public String sn;

    /**
     * A null array gives null, not an empty list. Otherwise the array text is parsed again through
     * JsonUtil, and the anonymous TypeToken subclass keeps the List<EmailData> element type that
     * erasure would otherwise drop.
     */
    public static List<EmailData> getListFromJson(JSONArray array) {
        if (array == null) {
            return null;
        }
        return JsonUtil.json2List(array.toString(), new TypeToken<List<EmailData>>() {
        });
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddressID() {
        return emailAddressID;
    }

    public void setEmailAddressID(String emailAddressID) {
        this.emailAddressID = emailAddressID;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}

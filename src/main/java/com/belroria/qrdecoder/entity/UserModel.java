/*
 * Describes the signed-in account, both as a local database row and as the shape of the server's
 * user object. getDataFromJson builds an instance from that object through GsonUtil. Only id, key,
 * token and country have setters here; every other field is read-only through this class and gets
 * its value from the JSON mapping.
 */
package com.belroria.qrdecoder.entity;

import com.belroria.qrdecoder.util.GsonUtil;
import com.shizhefei.db.annotations.Id;
import com.torvalio.entity.BaseEntity;

import org.json.JSONObject;

/**
 * The signed-in account. key is the server's user id, id the local row; token authorises the
 * account's requests.
 */
public class UserModel extends BaseEntity {
    /**
     * Assigned by the database on insert. The server identifies the account by key, not by id.
     */
    @Id(autoIncrement = true)
    private long id;
    private long key;
    private String token;
    private String mail;
    private String name;
    private int gender;
    private int age;
    /** yyyy-MM-dd */
    private String birthday;
    private String icon;
    private String country;
    private String province;
    private String height;
    private String weight;

    /** Fills the fields from the server's user object by their names. */
    public static UserModel getDataFromJson(JSONObject json) {
        // Returns whatever GsonUtil produces for this class from the given object.
        return GsonUtil.fromJson(json, UserModel.class);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIcon() {
        return icon;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}

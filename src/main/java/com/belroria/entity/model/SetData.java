/*
 * Describes one row as a name or styled text, plus a content string and an int type that defaults
 * to 0. Plain getters and setters expose every field except what.
 */
package com.belroria.entity.model;

import android.text.SpannableStringBuilder;

public class SetData {
    public String what;
    public String name;
    public String centent;
    public int type = 0;
    public SpannableStringBuilder stringBuilder;



    /**
     * Leaves name null and type 0, so only the styled text and the content are set.
     */
    public SetData(SpannableStringBuilder stringBuilder, String centent) {
        this.stringBuilder = stringBuilder;
        this.centent = centent;
    }

    public SetData(String name, String centent) {
        this.name = name;
        this.centent = centent;
    }

    /**
     * The only constructor that sets type; the other two leave it at 0.
     */
    public SetData(int type, String name, String centent) {
        this.type = type;
        this.name = name;
        this.centent = centent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(SpannableStringBuilder stringBuilder) {
        this.stringBuilder = stringBuilder;
    }
}

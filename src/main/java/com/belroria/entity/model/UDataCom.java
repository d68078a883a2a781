/*
 * Pairs a list of SetData rows with a device serial, a type string and an int day count.
 */
package com.belroria.entity.model;

import java.util.List;

public class UDataCom {

    private List<SetData> list;
    public String DeviceSN;
    public String type;
    public int DayCountOfInt;




    public List<SetData> getList() {
        return list;
    }

    public void setList(List<SetData> list) {
        this.list = list;
    }
}

/*
 * One entry built by ScanData.exportDayData: whole hours, leftover minutes, MeanPOfFloat and its
 * rows.
 */
package com.belroria.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DayData implements Serializable
{
    public String    Date;
    public int ComplianceOfInt;
    public int ComplianceMinOfInt;
    public float MeanPOfFloat;
    public List<UData> uDataList = new ArrayList<>();

}

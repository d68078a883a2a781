/*
 * The result of ScanData.scoreCompute: the score percent, the count text, and the first and last
 * dates covered.
 */
package com.belroria.entity;

import java.io.Serializable;

public class ScoreData implements Serializable
{
    public String    startTime;
    public String    endTime;
    public String    percent;
    public String    countDesc;

}

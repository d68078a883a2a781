/*
 * Builds the 36 rows for this device type, in the same order SCOPDData uses, from inherited row
 * builders. First come seven usage rows, then pressure with IPAP and EPAP averages and 95th
 * percentiles, then respiratory indices and oximetry. A nine-row respiratory-condition group
 * follows, ending with the spontaneous-trigger and inspiratory-time rows, and the five leak rows
 * come last.
 */
package com.belroria.entity.port;

import com.belroria.entity.StowData;
import com.belroria.entity.model.SetData;

import java.util.ArrayList;
import java.util.List;

public class SOSAData extends StowData {
    @Override
    public List<SetData> getList() {
        return getListSDayOneDataS_OSA();
    }


    public List<SetData> getListSDayOneDataS_OSA() {
        List<SetData> list = new ArrayList<>();
        list.add(getTotalUsage());
        list.add(getUsedDaysToShow());
        list.add(getUsedDaysToB());
        list.add(getUsedDaysToD4());
        list.add(getUsedDaysToD4B());
        list.add(getUsedDaysToTime());
        list.add(getUsedDaysToTimeForAverage());
        //Pressure
        list.add(getPressure());
        list.add(getAverageIPAPData());
        list.add(getB95IPAP());
        list.add(getBAverageEPAP());
        list.add(getB95EPAP());
        //RespiratoryIndices
        list.add(getRespiratoryIndices());
        list.add(getApneaHypopneaIndex());
        list.add(getApneaIndex());
        list.add(getHypopneaIndex());
        list.add(getCentralApneaIndex());
        //Oximetry
        list.add(getOximetry());
        list.add(getOOxygenDesaturationIndex());
        list.add(getOAverageSpO2());
        list.add(getOMinimumSpO2());
        list.add(getOAveragePulseRate());
        // The respiratory-condition group has no marker comment; it comes after the oximetry rows
        // and before the leak group.
        list.add(getRespiratoryConditions());
        list.add(getRCAverageTidalVolume());
        list.add(getRC95TidalVolume());
        list.add(getRCAverageRespiratoryRate());
        list.add(getRCAverageMinuteVentilation());
        list.add(getRC95MinuteVentilation());
        list.add(getRCSpontaneousTriggeredInspiration());
        list.add(getRCSpontaneousTriggeredExpiration());
        list.add(getRCAverageInspiratoryTime());
        //Leak
        list.add(getLeak());
        list.add(getLeakAverageLeak());
        list.add(getLeak95Leak());
        list.add(getLeakLargeLeakD90Time());
        list.add(getLeakLargeLeakD90TimeBFB());
        return list;
    }
}

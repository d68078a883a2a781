/*
 * Builds the 27 rows for this device type from inherited row builders in a fixed order. First come
 * seven usage rows, then a pressure heading followed by average and 95th-percentile IPAP and EPAP.
 * Respiratory-index, oximetry and leak groups of five rows each follow, with no
 * respiratory-condition rows.
 */
package com.belroria.entity.port;

import com.belroria.entity.StowData;
import com.belroria.entity.model.SetData;

import java.util.ArrayList;
import java.util.List;

public class AutoSData extends StowData {
    /**
     * Overrides getList to return this row set; since each call builds a new ArrayList, adding or
     * removing rows does not change the list returned by later calls.
     */
    @Override
    public List<SetData> getList() {
        return getListSDayOneDataAutoS();
    }

    public List<SetData> getListSDayOneDataAutoS() {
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
        //Leak
        list.add(getLeak());
        list.add(getLeakAverageLeak());
        list.add(getLeak95Leak());
        list.add(getLeakLargeLeakD90Time());
        list.add(getLeakLargeLeakD90TimeBFB());
        return list;
    }


}

/*
 * Builds the 25 rows for this device type in the same order AUTOData uses. First come seven usage
 * rows, then a pressure heading with only average EPAP and P95. Respiratory-index, oximetry and
 * leak groups of five rows each follow, with no IPAP or respiratory-condition rows.
 */
package com.belroria.entity.port;

import com.belroria.entity.StowData;
import com.belroria.entity.model.SetData;

import java.util.ArrayList;
import java.util.List;

public class CPAPData extends StowData {

    /**
     * Overrides getList so that a caller holding the base type gets this row set; each call builds
     * a new ArrayList.
     */
    @Override
    public List<SetData> getList() {
        return getListSDayOneDataCPAP();
    }

    public List<SetData> getListSDayOneDataCPAP() {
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
        list.add(getPAverageEPAP());
        list.add(getPP95());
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

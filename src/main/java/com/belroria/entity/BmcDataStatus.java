package com.belroria.entity;

import com.shizhefei.db.annotations.Id;
import com.torvalio.entity.BaseEntity;

/**
 * Marks a scan (dataid is the ScanData id) whose upload has failed.
 */
public class BmcDataStatus extends BaseEntity {
    @Id(autoIncrement = true)
    public long id;
    public long dataid;

    public void setDataid(long dataid) {
        this.dataid = dataid;
    }
}

/*
 * Looks up a single BmcDataStatus row by its dataid column, returning the first row of a one-row
 * query ordered by id, or null when the query yields nothing.
 */
package com.belroria.qrdecoder.dao;

import com.shizhefei.db.sql.SqlFactory;
import com.belroria.entity.BmcDataStatus;
import com.torvalio.dao.BaseDao;
import com.torvalio.util.CheckUtil;

import java.util.List;

public class BmcDataStatusDao extends BaseDao {

    public BmcDataStatus loadDataByid(long id) {
        List<BmcDataStatus> bmcDataStatuses = getDBExecutor().executeQuery(SqlFactory.find(BmcDataStatus.class).where("dataid", "=", id).limit(1).orderBy("id", true));
        if (!CheckUtil.isEmpty(bmcDataStatuses)) {
            return bmcDataStatuses.get(0);
        }
        return null;
    }
}

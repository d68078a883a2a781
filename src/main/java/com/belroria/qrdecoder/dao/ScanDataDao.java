/*
 * Queries ScanData rows by status: the newest row overall or among successes, lists of successes,
 * failures and everything not yet successful, and a count of failures. Every query that returns
 * rows orders by id with the same flag as the single-row lookups.
 */
package com.belroria.qrdecoder.dao;

import com.shizhefei.db.sql.SqlFactory;
import com.shizhefei.db.table.DbModel;
import com.belroria.entity.ScanData;
import com.torvalio.dao.BaseDao;
import com.torvalio.util.CheckUtil;

import java.util.List;

public class ScanDataDao extends BaseDao {


    /**
     * 加载最后一个扫码成功的数据
     */
    public ScanData loadLastSuccessData() {
        // Returns null rather than throwing when no successful scan exists; the row is picked by
        // the same id ordering that loadLastData uses.
        List<ScanData> all = getDBExecutor().executeQuery(SqlFactory.find(ScanData.class).where("status", "=", ScanData.STATUS_SUCCESS).limit(1).orderBy("id", true));

        if (!CheckUtil.isEmpty(all)) {
            return all.get(0);
        }
        return null;
    }

    /**
     * 加载最新的一个数据
     */
    public ScanData loadLastData() {
        List<ScanData> all = getDBExecutor().executeQuery(SqlFactory.find(ScanData.class).limit(1).orderBy("id", true));

        if (!CheckUtil.isEmpty(all)) {
            return all.get(0);
        }
        return null;
    }

    /**
     * 获取所有的扫码成功的数据
     */
    public List<ScanData> getSuccessData() {
        List<ScanData> all = getDBExecutor().executeQuery(SqlFactory.find(ScanData.class).where("status", "=", ScanData.STATUS_SUCCESS).orderBy("id", true));

        return all;

    }

    /**
     * 获取所有的扫码失败的数据
     */
    public List<ScanData> getFailData() {
        List<ScanData> all = getDBExecutor().executeQuery(SqlFactory.find(ScanData.class).where("status", "=", ScanData.STATUS_FAIL).orderBy("id", true));

        return all;

    }

    /**
     * 获取扫码失败的数量
     */
    public int getFailCount() {
        // count(*) is aliased to num so the first result model can be read by that name; when no
        // model comes back the count is 0.
        DbModel dbModel = getDBExecutor().executeQueryGetFirstDBModel(SqlFactory.find(ScanData.class, "count(*) as num").where("status", "=", ScanData.STATUS_FAIL));
        if (dbModel != null) {
            return dbModel.getInt("num");
        }
        return 0;
    }

    /**
     * 获取所有需要上传的数据
     */
    public List<ScanData> getUploadData() {
        //status!=1
        List<ScanData> all = getDBExecutor().executeQuery(SqlFactory.find(ScanData.class).where("status", "!=", ScanData.STATUS_SUCCESS).orderBy("id", true));

        // Any status other than STATUS_SUCCESS counts as needing upload, so this list holds every
        // row getFailData returns plus rows with any other non-success status.
        return all;
    }


}

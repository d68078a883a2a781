/*
 * Gives one shared DAO for EmailData rows: list them ordered by id, insert one, or delete one by
 * its id. Callers get the instance through getInstance, which builds it lazily with its entity
 * class set to EmailData.
 */
package com.belroria.qrdecoder.dao;

import com.shizhefei.db.sql.FindSql;
import com.shizhefei.db.sql.SqlFactory;
import com.belroria.entity.EmailData;
import com.torvalio.dao.BaseDao;
import com.torvalio.util.CheckUtil;

import java.util.List;

public class EmailDataDao extends BaseDao {

    private static volatile EmailDataDao instance = null;

    public static EmailDataDao getInstance() {
        if (instance == null) {
            synchronized (EmailDataDao.class) {
                // The second null check inside the lock, together with the volatile field, keeps
                // two threads that both pass the first check from each building an instance.
                if (instance == null) {
                    instance = new EmailDataDao(EmailData.class);
                }
            }
        }
        return instance;
    }

    protected EmailDataDao(Class entityClass) {
        this.entityClass = entityClass;
    }

    public List<EmailData> getAllEmails() {
        FindSql<EmailData> sql = SqlFactory.find(entityClass).orderBy("id", true);
        return getDBExecutor().executeQuery(sql);
    }
    public void insertEmail(EmailData emailData) {
        getDBExecutor().insert(emailData);
    }

    public void deleteEmail(EmailData emailData) {
        if (!CheckUtil.isEmpty(emailData)) {
            getDBExecutor().deleteById(entityClass, emailData.getId());
        }
    }

}

/*
 * Wraps the application-wide DBExecutor held by BaseApplication in helpers that work per entity
 * class: replacing stored rows with one entity, reading the first row, and inserting or deleting
 * in bulk.
 */
package com.torvalio.dao;

import com.shizhefei.db.DBExecutor;
import com.shizhefei.db.sql.FindSql;
import com.shizhefei.db.sql.SqlFactory;
import com.torvalio.application.BaseApplication;
import com.torvalio.entity.BaseEntity;
import com.torvalio.util.CheckUtil;

import java.util.List;

public class BaseDao {
	public Class entityClass;

	public static DBExecutor getDBExecutor() {
		return BaseApplication.dbExecutor;
	}

	/**
	 * Leaves the entity's class table holding just this entity. An empty table gets a plain
	 * insert; otherwise one execute call runs a delete of every row of that class and then the
	 * insert. Empty entities are ignored, and any exception is only printed.
	 */
	public void updateOrInsert(BaseEntity entity) {
		try {
			if (CheckUtil.isEmpty(entity)) {
				return;
			}
			DBExecutor dbExecutor = getDBExecutor();
			List<? extends BaseEntity> data = dbExecutor
					.findAll(entity.getClass());
			if (CheckUtil.isEmpty(data)) {
				dbExecutor.insert(entity);
			} else {
				dbExecutor.execute(SqlFactory.deleteAll(entity.getClass()),
						SqlFactory.insert(entity));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Limits the query to one row, so the result is the first row the database returns, or null
	 * when there are none.
	 */
	public <T> T findFirst(Class<T> clazz) {
		FindSql findSql = SqlFactory.find(clazz).limit(1);
		List<T> list = getDBExecutor().executeQuery(findSql);
		if (CheckUtil.isEmpty(list)) {
			return null;
		} else {
			return list.get(0);
		}
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return getDBExecutor().findAll(clazz);
	}

	public static boolean insert(BaseEntity entity) {
		return getDBExecutor().insert(entity);
	}

	public static boolean updateById(BaseEntity entity) {
		return getDBExecutor().updateById(entity);
	}

	public boolean insertAll(List<? extends BaseEntity> list) {
		return getDBExecutor().insertAll(list);
	}

	public boolean deleteAll(Class clazz) {
		return getDBExecutor().deleteAll(clazz);
	}
}

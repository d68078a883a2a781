/*
 * Keeps the current user's key in the app's default SharedPreferences under saveUserKey and looks
 * up the matching UserModel row by that key. A key of 0 means no user: getUserKey returns 0 when
 * nothing is saved, and findByKey returns null for it without querying.
 */
package com.belroria.qrdecoder.dao;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.shizhefei.db.sql.SqlFactory;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.entity.UserModel;
import com.torvalio.dao.BaseDao;
import com.torvalio.util.CheckUtil;

import java.util.List;

public class UserModelDao extends BaseDao {

    public static UserModel findByKey(long key) {
        if (key == 0)
            return null;

        List<UserModel> userModels = getDBExecutor().executeQuery(SqlFactory.find(UserModel.class).where("key", "=", key).limit(1));
        if (!CheckUtil.isEmpty(userModels)) {
            return userModels.get(0);
        }
        return null;
    }

    public static void saveUserKey(long key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("saveUserKey", key);
        // commit writes synchronously before returning, so a getUserKey call made right after sees
        // the new key.
        editor.commit();
    }

    public static long getUserKey() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        return sp.getLong("saveUserKey", 0);
    }

    public static void removeUserKey() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("saveUserKey");
        editor.commit();
    }
}

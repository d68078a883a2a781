/*
 * A chainable contract: each setter returns a FillPort, so data and the existence flag can be set
 * in one expression before getList.
 */
package com.belroria.entity.port;

import android.content.Context;

import com.belroria.entity.SysSetupUData;
import com.belroria.entity.UData;
import com.belroria.entity.model.SetData;

import java.util.List;

public interface FillPort {
    FillPort setuData(UData uData);
    FillPort setSysSetupUData(SysSetupUData sysSetupUData);
    List<SetData> getList();
    FillPort setisExist(boolean mIsExist, Context context);
}

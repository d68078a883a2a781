/*
 * Runs data-loading jobs for ScanData on one background HandlerThread and delivers their results
 * on the main thread. Each fill method posts a Runnable to the worker handler, so jobs run one at
 * a time in posting order. The job then calls ResultCallback.onCallbackSuccess, which posts
 * onSuccess to the main-thread handler of the current singleton. close() stops the worker and
 * clears the singleton, after which getInstance() builds a fresh one.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.belroria.entity.ScanData;
import com.belroria.entity.model.SetData;
import com.belroria.entity.model.UDataCom;
import com.belroria.qrdecoder.util.ComUtils;

import java.util.List;

public class DataHMessage {
    private static volatile DataHMessage instance = null;//DCL 单例模式

    /**
     * Double-checked locking relies on the volatile field so that another thread never sees a
     * half-built instance.
     */
    public static DataHMessage getInstance() {
        if (instance == null) {
            synchronized (DataHMessage.class) {
                if (instance == null) {
                    instance = new DataHMessage();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so constructing directly bypasses the singleton and starts an
     * extra worker thread each time.
     */
    public DataHMessage() {
        init();
    }

    private HandlerThread mWorkThread;
    private Handler workHandler;
    private Handler mainHandler;

    private void init() {
        mWorkThread = new HandlerThread("DataHMessage");
        mWorkThread.start();
        // getLooper() waits until the started thread has prepared its looper, so the worker
        // handler can be built right after start().
        workHandler = new Handler(mWorkThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void fillInitData(final ScanData scanData , final ResultCallback<String> resultCallback){
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The three steps run on the worker thread in this order before the callback
                // fires; a null callback still lets the loading run.
                scanData.loadData();
                scanData.loadJSONData();
                scanData.exportDayData();
                if (resultCallback != null) {
                    resultCallback.onCallbackSuccess("成功");
                }
            }
        });
    }

    /***********  获取使用天数的数据    **********/

    public void fillUseDayData(final ScanData scanData , final Context context, final ResultCallback<List<UDataCom>> resultCallback){
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is built on the worker thread, so the ComUtils work stays off the main
                // thread.
                List<UDataCom> dataCom = ComUtils.getDataCom(scanData,context );
                if (resultCallback != null) {
                    resultCallback.onCallbackSuccess(dataCom);
                }
            }
        });
    }



    /***********  获取使用时间的数据    **********/
    public void fillUseSetData(final ScanData scanData , final Context context, final ResultCallback<List<SetData>> resultCallback){
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                List<SetData> data = ComUtils.getData(scanData,context );
                if (resultCallback != null) {
                    resultCallback.onCallbackSuccess(data);
                }
            }
        });
    }



    public abstract static class ResultCallback<T> {
        public static class Result<T> {
            public T t;
        }


        public void onCallbackFail(final String errString) {
            // The singleton is looked up at delivery time; if close() ran meanwhile, this call
            // creates a new instance, with its own worker thread, just to post to the main thread.
            DataHMessage.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFail(errString);
                }
            });
        }

        public void onCallbackSuccess(final T t) {
            DataHMessage.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // onSuccess and onFail run on the main looper, so implementations may update
                    // views.
                    onSuccess(t);
                }
            });
        }

        public abstract void onFail(String errString);

        public abstract void onSuccess(T t);

    }


    /**
     * quit() drops pending tasks. The singleton is dropped too, so the next getInstance() builds
     * a new one with its own thread.
     */
    public static void close() {
        if (instance == null) {
            return;
        }
        if (instance.mWorkThread != null) {
            instance.mWorkThread.quit();
            instance.mWorkThread = null;
        }
        if (instance.mainHandler != null) {
            instance.mainHandler = null;
        }
        if (instance.workHandler != null) {
            instance.workHandler = null;
        }
        instance = null;
    }


}

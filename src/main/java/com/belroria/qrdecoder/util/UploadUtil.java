/*
 * Uploads locally stored scan records that are not yet marked as uploaded, using one background
 * thread at a time. startUpload makes sure the singleton exists and is registered on the EventBus,
 * then uses lock and the upload flag so that a call made while a thread is running returns at
 * once. The thread sends each record through a network protocol chosen by the record's type, saves
 * its new status and reports progress through EventBus events. Its last step, endUpload, clears
 * the flag so that the next startUpload can start a new thread.
 */
package com.belroria.qrdecoder.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.shizhefei.db.sql.FindSql;
import com.shizhefei.db.sql.SqlFactory;
import com.belroria.deeper.Deeper;
import com.belroria.entity.BmcDataStatus;
import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.dao.BmcDataStatusDao;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.event.RefreshEvent;
import com.belroria.qrdecoder.event.ScanDataEvent;
import com.belroria.qrdecoder.event.ShowErrorEvent;
import com.belroria.qrdecoder.event.UploadedEvent;
import com.belroria.qrdecoder.net.SendBmcDataProtocol;
import com.belroria.qrdecoder.net.SendBmcNewDataProtocol;
import com.torvalio.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UploadUtil {

    /**
     * True from the start of an UploadThread until endUpload runs; it is read and written only
     * while holding lock.
     */
    private static boolean upload;

    private static Object lock = new Object();

    private static UploadUtil uploadUtil;
    @SuppressWarnings("unused")
    public UploadUtil() {
        // The check keeps repeated construction from registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    public static void shareInstance() {
        if (uploadUtil == null) {
            uploadUtil = new UploadUtil();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShowErrorEvent event) {
        ToastUtil.showStringToast("Network Connection Exception， upload failed");
    }

    static class UploadThread extends Thread {

        @Override
        public void run() {
            ScanDataDao dataDao = new ScanDataDao();
            BmcDataStatusDao statusDao = new BmcDataStatusDao();
            // Selects every ScanData whose status is not 1, so records left at 2 by an earlier
            // failure are tried again.
            FindSql sql =
                    SqlFactory.find(ScanData.class).where("status", "!=", Integer.valueOf(1));

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Deeper.context);

            if (sp.getString("uMachineID", "").length() > 0) {
                String idcodestr = sp.getString("uMachineID", "");
                String uploadid = sp.getString(idcodestr, "");
            }

            List<ScanData> datas = dataDao.getDBExecutor().executeQuery(sql);

            boolean allUploaded = true;

            for (final ScanData data : datas) {

                boolean uploaded = true;

                try {

                    // Pages are loaded on demand; a record that is still empty after loadData
                    // counts as a failure.
                    if (data.sourcePage.size() == 0) {
                        data.loadData();
                    }

                    if (data.sourcePage.size() == 0) {
                        uploaded = false;
                    }
                    else {
                        // Type 0 sends all pages in one request as icodes, type 2 copies them into
                        // one QRplus list, and any other type sends one request per page. A
                        // response code of 0 means success; any other code marks the whole record
                        // as failed.
                        if (data.getType() == 0) {
                            final SendBmcDataProtocol protocol =
                                    new SendBmcDataProtocol(1,
                                            data.getUmachineid());

                        protocol.snCode = data.getUmachineid();

                            protocol.icodes = data.sourcePage;

                            protocol.executeSync(null);

                            if (protocol.getResponseCode() == 0) {

                            } else {
                                uploaded = false;
                            }

                        } else if (data.getType() == 2) {

                            List<String> QRplusList = new ArrayList<String>();

                            for (String QRplus : data.sourcePage) {

                                QRplusList.add(QRplus);

                            }

                            SendBmcNewDataProtocol protocol =
                                    new SendBmcNewDataProtocol(
                                            0,
                                            data.getUmachineid());

                            protocol.snCode = data.getUmachineid();
                            protocol.QRplus = QRplusList;

                            protocol.executeSync(null);

                            if (protocol.getResponseCode() == 0) {

                            } else {
                                uploaded = false;
                            }

                        } else {
                            // A failed page does not stop the loop, so later pages are still sent
                            // even though the record will be marked 2.
                            for (String QR : data.sourcePage) {

                                SendBmcDataProtocol protocol =
                                        new SendBmcDataProtocol(0,
                                                data.getUmachineid());

                        protocol.snCode = data.getUmachineid();

                    protocol.QR = QR;

                    protocol.executeSync(null);

                    if (protocol.getResponseCode() == 0) {

                    } else {
                        uploaded = false;
                    }

                            }
                        }

                    }

                } catch (Exception e) {
                    // Any exception, including one from loadData or the network call, marks this
                    // record as failed instead of ending the thread.
                    e.printStackTrace();
                    uploaded = false;
                }

                if (uploaded) {
                    data.setStatus(1);
                }
                else {
                    data.setStatus(2);
                    allUploaded = false;
                    // The BmcDataStatus row and the error toast are created only the first time a
                    // record fails. Later failures of the same record find the row and post
                    // nothing.
                    if (statusDao.loadDataByid(data.getId()) == null) {
                        final BmcDataStatus status = new BmcDataStatus();
                        status.setDataid(data.getId());
                        statusDao.updateOrInsert(status);
                        EventBus.getDefault().post(new ShowErrorEvent());
                    }
                }
                // The status is saved and a ScanDataEvent is posted for each record, whether it
                // succeeded or not.
                dataDao.getDBExecutor().updateById(data);
                EventBus.getDefault().post(new ScanDataEvent(data));
            }
            // UploadedEvent carries true only when every selected record uploaded; an empty
            // selection also gives true.
            EventBus.getDefault().post(new UploadedEvent(allUploaded));
            EventBus.getDefault().post(new RefreshEvent());

            endUpload();
        }

    }


    public static void startUpload() {
        // The instance shows the failure toast (ShowErrorEvent).
        shareInstance();
        synchronized (lock) {
            // The flag is tested and set inside the lock before the thread starts, so two
            // concurrent callers cannot both start a thread.
            if (upload) {
                return;
            }
            upload = true;
            new UploadThread().start();
        }
    }

    public static void endUpload() {
        synchronized (lock) {
            upload = false;
        }
    }

}

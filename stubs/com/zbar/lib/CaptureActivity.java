// Stand-in for the zbar camera scanner (com.zbar.lib), which no registry serves: the camera and the
// native decoder are replaced by a text field that takes each scanned text; the handling of the
// texts is the app's own.
package com.zbar.lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belroria.entity.ScanData;
import com.belroria.jsoncpp.decodeQR.utils.ExecuteDecoder;
import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.ScoreActivity;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.util.UploadUtil;
import com.belroria.tbgeneral.R;
import com.torvalio.util.ToastUtil;

/**
 * Each text is decoded to page JSON and added to one ScanData; when all pages are in, the scan is
 * stored, its upload starts and ScoreActivity opens.
 */
public class CaptureActivity extends BaseActivity {
    EditText et_text;
    TextView tv_pages;
    ScanData scanData = new ScanData();
    ExecuteDecoder decoder = new ExecuteDecoder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbar_capture);
        et_text = findById(R.id.zbar_capture_text);
        tv_pages = findById(R.id.zbar_capture_pages);
        findViewById(R.id.zbar_capture_decode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDecode(et_text.getText().toString().trim());
            }
        });
    }

    /**
     * A text that does not decode is reported and not stored. A page already read is ignored.
     */
    public void handleDecode(String result) {
        try {
            String json = decoder.executeDecoder(result);
            if (json == null) {
                ToastUtil.showStringToast(getString(R.string.sx_scan_Decode_Error));
                return;
            }
            scanData.addData(json, result);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showStringToast(getString(R.string.sx_scan_Decode_Error));
            return;
        }
        et_text.setText("");
        if (!scanData.scanDone()) {
            // e.g. "1/3": pages read of the total the last page declares.
            int whole = scanData.datas.isEmpty() ? 0 : scanData.datas.get(scanData.datas.size() - 1).qrCodeHead.uWholeNum;
            tv_pages.setText(scanData.jsonPage.size() + "/" + whole);
            return;
        }
        scanData.buildData();
        new ScanDataDao().insert(scanData);
        UploadUtil.startUpload();
        Intent intent = new Intent(this, ScoreActivity.class);
        intent.putExtra("scan_result", scanData);
        startActivityWithAnimation(intent);
        finish();
    }
}

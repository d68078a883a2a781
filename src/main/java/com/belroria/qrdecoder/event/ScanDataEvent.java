/*
 * Carries one ScanData record, fixed at construction, to event subscribers.
 */
package com.belroria.qrdecoder.event;

import com.belroria.entity.ScanData;

public class ScanDataEvent {
    private ScanData data;

    public ScanDataEvent(ScanData data) {
        this.data = data;
    }

    public ScanData getData() {
        return data;
    }
}

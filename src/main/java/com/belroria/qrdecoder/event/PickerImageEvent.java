/*
 * Carries a result string from an image picker to event subscribers.
 */
package com.belroria.qrdecoder.event;

public class PickerImageEvent {
    private String result;

    public PickerImageEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

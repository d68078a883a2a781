/*
 * Callbacks a report view uses to ask its host to switch scene or orientation.
 */
package com.belroria.qrdecoder.widgets;

public interface ReportViewCallback {

    void changeScene(ViewScene viewScene);
    void changeScreen(int requestedOrientation);//横竖屏切换
    public enum ViewScene {VIEWSCENE_MARKMAN,VIEWSCENE_CHART};//场景定义
}

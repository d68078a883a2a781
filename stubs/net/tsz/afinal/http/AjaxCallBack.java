package net.tsz.afinal.http;

/**
 * Stand-in for afinal's AjaxCallBack, which no registry serves: the callbacks FinalHttp delivers
 * on the main thread. onSuccess receives the response body as a String.
 */
public abstract class AjaxCallBack {

    public void onStart() {
    }

    public void onSuccess(Object t) {
    }

    /**
     * errorNo is the HTTP status for an error reply, 0 when no reply came.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}

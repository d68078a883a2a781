package net.tsz.afinal.core;

/**
 * Stand-in for afinal's AsyncTask, which no registry serves: the platform AsyncTask does the
 * work (doInBackground on a worker, onPostExecute on the main thread).
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}

/*
 * Runs one form-encoded UTF-8 POST on a background thread and hands the body to onPostExecute on
 * the main thread. It can show a progress dialog before the request and dismiss it after.
 */
package com.evvonor.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 在后台把参数 POST 到 url，应答（失败时为空串）交给 onPostExecute。子类覆盖 onPostExecute 时先调用 super。
 */
public class TaskUtils extends AsyncTask<Void, Void, String> {

	private static final String TAG = TaskUtils.class.getSimpleName();

	private final Context context;
	private final String url;
	private final List<NameValuePair> params;
	private final boolean showDialog;
	private final String message;
	/**
	 * Set only in onPreExecute when showDialog is true and null otherwise; the null check in
	 * onPostExecute relies on that.
	 */
	private ProgressDialog dialog;

	public TaskUtils(Context context, String url, List<NameValuePair> params, boolean showDialog, String message) {
		this.context = context;
		this.url = url;
		this.params = params;
		this.showDialog = showDialog;
		this.message = message;
	}

	public void run() {
		// AsyncTask runs once per instance, so a second run on the same task throws; build a new
		// task for each request.
		execute();
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			dialog = ProgressDialog.show(context, null, message);
		}
	}

	@Override
	protected String doInBackground(Void... unused) {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(url);
			// Encoding and connection errors all fall into the catch and become an empty string.
			// The HTTP status is not checked, so an error body is returned as it is.
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return EntityUtils.toString(client.execute(post).getEntity(), "UTF-8");
		} catch (Exception e) {
			MyLog.d(TAG, "请求失败 [" + url + "] " + e, MyLog.getLine());
			return "";
		} finally {
			// This runs after the body has been read into the return value, so shutting the
			// connection manager down loses nothing.
			client.getConnectionManager().shutdown();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// An override that skips super leaves the dialog on screen; LoginPayTest checks that the
		// dialog is gone after onPayFail.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}

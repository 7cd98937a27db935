/*
 * Each instance runs one GET on a background thread and parses the whole body as a JSON object.
 * Back on the main thread, it either calls onResult or shows a toast. errMessage carries the
 * outcome from doInBackground to onPostExecute. AsyncTask allows one execute per instance, so
 * every request needs a new instance.
 */
package com.mivivik.smartapps.services;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivik.smartapps.pojo.AppSharedPreferences;
import com.mivivik.smartapps.util.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * The one request path of the app: GET serviceUrl + method + "?" + values, answered by a JSON
 * object. No answer, or {"error": text}, is shown to the user and onResult is not called.
 */
public abstract class ServiceRequest extends AsyncTask<Void, Void, JSONObject> {
	protected final Activity activity;
	private final String method;
	private final Map<String, Object> values;
	private String errMessage;

	public ServiceRequest(Activity activity, String method, Map<String, Object> values) {
		this.activity = activity;
		this.method = method;
		this.values = values;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			// Each entry adds key=value&. For example, {mbrsep=100234002} with method cases gives
			// <serviceUrl>cases?mbrsep=100234002&. Entries follow the map's iteration order, and a
			// null value is sent as the text null.
			StringBuilder url = new StringBuilder(AppSharedPreferences.getSharedPreferences(activity).getServiceUrl()).append(method).append('?');
			for (Map.Entry<String, Object> value : values.entrySet()) {
				url.append(URLEncoder.encode(value.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(value.getValue()), "UTF-8")).append('&');
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			// Bodies of 4xx and 5xx answers are parsed too, so a JSON error from the server
			// reaches the user as its error text.
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			// The \A delimiter makes the whole body one token. An empty or non-JSON body throws
			// and ends in the catch below.
			JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			connection.disconnect();
			errMessage = answer.optString("error", null);
			return answer;
		} catch (Exception e) {
			MyLog.print(e);
			// Any failure, including a 10-second connect or 20-second read timeout, gives this
			// message and a null answer.
			errMessage = "The server could not be reached. Please try again later.";
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject answer) {
		try {
			if (errMessage == null) {
				onResult(answer);
				return;
			}
		} catch (JSONException e) {
			MyLog.print(e);
			errMessage = "The server's answer could not be read.";
		}
		Toast.makeText(activity, errMessage, Toast.LENGTH_LONG).show();
	}

	protected abstract void onResult(JSONObject answer) throws JSONException;
}

package com.torvedor.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.torvedor.fcwd.R;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Form POSTs to the api and the network toasts shared by the screens.
 */
public class HttpUtil {

	/**
	 * Posts the pairs as a UTF-8 form; returns the reply body, or null on any failure or a status
	 * other than 200.
	 */
	public static String postForm(String url, List<? extends NameValuePair> params) {
		// Each call makes a new client, and the finally shuts down its connections whatever the
		// outcome.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(url);
			// The pairs are URL-encoded as UTF-8 rather than the library's default charset.
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			// Any status other than 200, redirects included, gives null just like a failure.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Returns false when there is no active network, and also while it is only connecting.
		return info != null && info.isConnected();
	}

	public static void showConnectFailedToast(Context context) {
		Toast.makeText(context, R.string.connect_failed, Toast.LENGTH_SHORT).show();
	}

	public static void showNetworkWeakToast(Context context) {
		Toast.makeText(context, R.string.network_weak, Toast.LENGTH_SHORT).show();
	}
}

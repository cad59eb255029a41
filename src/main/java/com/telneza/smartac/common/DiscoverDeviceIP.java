/*
 * Finds a device on the local Wi-Fi subnet by opening TCP connections to host addresses in the
 * phone's /24 network and waiting for any host to answer a discovery JSON command. Hosts are
 * probed in batches. Each batch starts one thread per address, then the calling thread re-checks a
 * shared volatile flag a fixed number of times, pausing between checks, before moving to the next
 * batch. On success the result goes to the status callback on the UI thread. On failure the user
 * is offered a retry if the progress dialog is shown; otherwise the callback receives a failure.
 */
package com.telneza.smartac.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnDeviceDiscoveryStatusCallBack;
import com.telneza.smartac.interfaces.OnStatusCallBack;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverDeviceIP {
	MyApplication app;
	Activity mActivity;

	private ProgressDialog progressDialog;
	private String ipAddress3Parts;
	private int discoveryTimeout;
	private String key;
	private String cmdJsonStr;
	/**
	 * Probe threads write these two fields and the polling loop reads them; volatile makes the
	 * writes visible across threads.
	 */
	private volatile String discoveredIpAddress;
	volatile boolean isDeviceDiscovered;
	private boolean isProgressShow;
	private boolean isConnectionOpen;
	private OnDeviceDiscoveryStatusCallBack statusCallBack;

	public DiscoverDeviceIP(Activity context,
			OnDeviceDiscoveryStatusCallBack onStatusCallBack) {
		mActivity = context;
		app = (MyApplication) context.getApplication();
		statusCallBack = onStatusCallBack;
		progressDialog = new ProgressDialog(context);
		discoveredIpAddress = "";
		// Millisecond budget. Each probe's connect and socket read timeouts get half of it (5000),
		// each probe waits up to the full value for reply bytes, and each batch's wait count comes
		// from this value plus 2000.
		discoveryTimeout = 10000;
	}

	/**
	 * If this is cleared before a scan, discoverDeviceUsingTCP_UDP returns at once. If it is
	 * cleared during a scan, the success callback and the failure callback without a dialog are
	 * both skipped.
	 */
	public void setConnectionStatus(boolean isAppConnect) {
		isConnectionOpen = isAppConnect;
	}

	public void startDiscoveringDevice(String mac, boolean isProgressShow,
			boolean isConnectionOpen) {
		this.isProgressShow = isProgressShow;
		this.isConnectionOpen = isConnectionOpen;
		key = "0";
		showProgressDialog();

		discoverDeviceUsingTCP_UDP(mac);
	}

	private void showProgressDialog() {
		if (isProgressShow) {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					progressDialog = ProgressDialog.show(mActivity,
							"Please wait", "Discovering Device...", true, true);
					progressDialog.setCancelable(true);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
						}
					});
				}
			});
		}
	}

	@SuppressWarnings("static-access")
	public void deviceCouldNotBeDiscover(final String macAddress) {

		// Retry restarts the whole scan with the same dialog and connection flags; declining
		// reports failure with an empty IP.
		OnStatusCallBack callBack = new OnStatusCallBack() {
			@Override
			public void onStatusFetched(boolean status) {
				app.methods.dismissProgressDialog(progressDialog);
				if (status)
					startDiscoveringDevice(macAddress, isProgressShow,
							isConnectionOpen);
				else
					statusCallBack.onDeviceDiscoveryStatusFetched(false, 1, "",
							macAddress);
			}
		};

		app.methods
				.showCustomDialog(
						mActivity,
						callBack,
						"Error",
						"Device could not be discovered!. Are you want to it try again?",
						"NO", "Retry");
	}

	private void discoverDeviceUsingTCP_UDP(String macAddress) {
		if (!isConnectionOpen)
			return;

		WifiManager wifiManager = (WifiManager) FacebookSdk
				.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ip = wifiInfo.getIpAddress();
		String ipAddress = Formatter.formatIpAddress(ip);
		Log.d("Ads", "ip is: " + ipAddress);

		String[] ipAddressParts = ipAddress.split("\\.");
		// Keeps the first three octets plus a trailing dot, so probes cover a /24 range whatever
		// the real netmask is; for a.b.c.23, each probed host is a.b.c. followed by a number.
		this.ipAddress3Parts = ipAddressParts[0] + "." + ipAddressParts[1]
				+ "." + ipAddressParts[2] + ".";

		cmdJsonStr = createDeviceDiscoveryJson(macAddress, "0");

		// The first batch covers addresses 0 to 50 inclusive.
		monitorDeviceDiscovery(macAddress, 0, 50);
	}

	// Probes the local subnet in batches of 50 addresses, waiting for a reply after each batch.
	private void monitorDeviceDiscovery(final String macAddress, int start,
			int end) {
		// Batches run 0–50, 50–100, 100–150, 150–200, then 200–250 widened to 254. The next call
		// gets end 304 and lands here, so this branch runs only after every batch has finished
		// without an early return.
		if (end > 250) {
			Log.d("Ads", "isDeviceDiscovered: " + isDeviceDiscovered);
			if (isDeviceDiscovered) {
				Log.d("Ads", "Device discovered successfully: "
						+ discoveredIpAddress);
				onDiscover(macAddress, discoveredIpAddress);
			} else {

				Log.d("Ads", "Device discovery failed!");

				if (isProgressShow) {
					// if discovery failed does something here
					app.methods.dismissProgressDialog(progressDialog);
					deviceCouldNotBeDiscover(macAddress);
				} else if (isConnectionOpen)
					statusCallBack.onDeviceDiscoveryStatusFetched(false, 1, "",
							macAddress);

			}

			return;
		} else {
			if (end == 250)
				end = 254;

			String ipAddress;
			int waitTime = discoveryTimeout + 2000;
			// With the default timeout, waitTime is 12000 and waitCount is 120 checks per batch.
			int waitCount = waitTime / 100;
			String ipNo;

			// Each address gets its own thread, so the last batch (200 to 254) opens 55 sockets at
			// once.
			for (int i = start; i <= end; i++) {
				ipNo = String.valueOf(i);
				ipAddress = ipAddress3Parts + ipNo;
				discoverDeviceUsingTCPBroadcast(cmdJsonStr, ipAddress);
			}

			int cnt = 0;
			do {
				// Returns as soon as any thread sets the flag, skipping the remaining checks and
				// batches.
				if (isDeviceDiscovered) {
					Log.d("Ads", "isDeviceDiscovered: " + isDeviceDiscovered);
					Log.d("Ads", "Device discovered successfully: "
							+ discoveredIpAddress);
					onDiscover(macAddress, discoveredIpAddress);
					return;
				} else {
					app.methods.makeThreadSleep(mActivity, 100);
				}
				cnt++;
			} while (cnt < waitCount);

			int newStart = start + 50;
			int newEnd = end + 50;

			Log.d("Ads", "Device not discovered yet. Now running discovery for "
					+ newStart + " , " + newEnd);
			monitorDeviceDiscovery(macAddress, newStart, newEnd);
		}
	}

	/*------- Using TCP Broadcast instead of UDP Broadcast -------*/
	private void discoverDeviceUsingTCPBroadcast(
			final String discoveryCmdJsonStr, final String ipStr) {
		new Thread(new Runnable() {
			public void run() {
				Socket socket = new Socket();
				try {
					InetSocketAddress address = new InetSocketAddress(ipStr,
							5000);

					// An unreachable host times out here with SocketTimeoutException; a refused
					// connection raises IOException. Both are only logged.
					socket.connect(address, discoveryTimeout / 2);
					socket.setSoTimeout(discoveryTimeout / 2);

					DataOutputStream dataOutputStream = new DataOutputStream(
							socket.getOutputStream());
					DataInputStream dataInputStream = new DataInputStream(
							socket.getInputStream());
					int bytesRead = 0;

					Log.d("Ads", "connected to ip: " + ipStr);

					dataOutputStream.write(discoveryCmdJsonStr.getBytes());

					int sleep = 0;
					// Checks available() every 100 ms for up to discoveryTimeout ms. Any byte
					// counts as a reply, and its content is not checked.
					while (sleep < discoveryTimeout) {
						if (dataInputStream.available() > 0)
							break;
						else {
							sleep += 100;
							Thread.sleep(100);
						}
					}

					if (dataInputStream.available() > 0) {
						byte[] readData = new byte[dataInputStream.available()];
						bytesRead = dataInputStream.read(readData);

						Log.d("Ads", "response returned from ip: " + ipStr);
						Log.d("Ads", "read data -> bytesRead: " + bytesRead);
						Log.d("Ads", "read data -> data: "
								+ new String(readData));

						// The address is written before the flag, so a reader that sees the flag
						// true also sees this address. A later responder can still overwrite it.
						discoveredIpAddress = ipStr;
						isDeviceDiscovered = true;
						if (progressDialog != null)
							progressDialog.dismiss();
					} else {
						Log.d("Ads", "response failed from ip: " + ipStr);
					}

					socket.close();
					Log.d("Ads", "disconnected from ip: " + ipStr);
				} catch (SocketTimeoutException exeSocket) {
					exeSocket.printStackTrace();
					Log.d("Ads", "socket connect failed! ex msg -> "
							+ exeSocket.getMessage() + " -> " + ipStr);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Log.d("Ads", "thread interrupted! ex msg -> "
							+ e.getMessage() + " -> " + ipStr);

				} catch (IOException e) {
					e.printStackTrace();
					Log.d("Ads", "socket connect failed! ex msg -> "
							+ e.getMessage() + " -> " + ipStr);

				} finally {
					try {
						socket.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}).start();
	}

	/**
	 * Builds the command from fixed numeric header fields, the current time in whole seconds and a
	 * data object carrying the MAC. A JSONException yields an empty string.
	 */
	private String createDeviceDiscoveryJson(String mac, String key) {
		JSONObject jsonObject = new JSONObject();
		JSONObject data;

		try {
			jsonObject.put("cmd", 19);
			jsonObject.put("cmdId", 0);
			jsonObject.put("key", key);
			jsonObject.put("src", 20);
			jsonObject.put("dest", 10);

			jsonObject.put("dir", 1);
			jsonObject.put("deviceId", 10000);
			jsonObject.put("userId", 10000);
			jsonObject.put("requestTime", (System.currentTimeMillis() / 1000L));

			data = new JSONObject();
			data.put("manufacturer", "DotStone");
			data.put("productId", "10000000");
			data.put("mac", mac);

			jsonObject.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
		return jsonObject.toString();
	}

	private void onDiscover(final String mac, final String ip) {
		// Both the dialog dismissal and the callback run on the UI thread, even though the scan
		// itself runs elsewhere.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.methods.dismissProgressDialog(progressDialog);
				if (isConnectionOpen)
					statusCallBack.onDeviceDiscoveryStatusFetched(true, 1, ip,
							mac);
			}
		});
	}

	/**
	 * Stores the IP with the MAC as the preference key; getSavedIP returns it later, or an empty
	 * string if none was saved.
	 */
	public void saveIP(String mac, String ip, AppManager app) {
		PrefManager.setMyStringPref(mActivity, mac, ip);
	}

	public static String getSavedIP(Activity activity, String mac) {
		return PrefManager.getMyStringPref(activity, mac);
	}

}

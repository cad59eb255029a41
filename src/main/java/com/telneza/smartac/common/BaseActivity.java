/*
 * Base activity that ends the app after it stays in the background too long. On pause, unless the
 * shared logout flag is set, it schedules a delayed task on the application-wide handler that
 * finishes the activity and exits the process. Resuming any subclass cancels that task. Because
 * the handler and runnable live in the shared AppManager, one activity's pause and the next
 * activity's resume cancel each other when moving between screens.
 */
package com.telneza.smartac.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telneza.smartac.app.MyApplication;

public class BaseActivity extends AppCompatActivity {

	// Global reference of MyApplication.
	private MyApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inside onCreate(), always get reference of MyApplication first.
		application = (MyApplication) getApplication();
	}

	public void setLogoutStatus(boolean _isLogout) {
		// Setting this to true before leaving stops onPause from scheduling the exit task.
		application.appManager.isLogout = _isLogout;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		removeHandler();
		super.onResume();
	}

	@Override
	protected void onPause() {
		if(!application.appManager.isLogout)
		checkIsOnBackground();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void checkIsOnBackground() {
		// Any pending task is removed first, so at most one exit task is queued.
		if (application.appManager.backgroundHandler != null
				&& application.appManager.backgroundRunnable != null)
			application.appManager.backgroundHandler.removeCallbacks(application.appManager.backgroundRunnable);
		application.appManager.backgroundRunnable = new Runnable() {
			public void run() {
				finish();
				System.exit(0);
			}
		};
		
		//180000 for 3min
		application.appManager.backgroundHandler.postDelayed(application.appManager.backgroundRunnable, 180000);
	}

	private void removeHandler() {
		if (application.appManager.backgroundHandler != null
				&& application.appManager.backgroundRunnable != null)
			application.appManager.backgroundHandler.removeCallbacks(application.appManager.backgroundRunnable);
	}
}

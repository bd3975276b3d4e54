package com.torvedor.estate;

/**
 * Opens the share panel that app_share has filled.
 */
class HouseShareRunnable implements Runnable {
	final HouseManagementFragment fragment;

	HouseShareRunnable(HouseManagementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// getActivity() is null if the fragment was detached before this ran.
		fragment.mController.openShare(fragment.getActivity(), false);
	}
}

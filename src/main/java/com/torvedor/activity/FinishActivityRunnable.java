/*
 * Finishes the MineActivity held by a MineHandler when run. MineHandler posts it with a 500 ms
 * delay after a successful profile save.
 */
package com.torvedor.activity;

class FinishActivityRunnable implements Runnable {
	final MineHandler handler;

	FinishActivityRunnable(MineHandler mineHandler) {
		this.handler = mineHandler;
	}

	@Override
	public void run() {
		this.handler.activity.finish();
	}
}

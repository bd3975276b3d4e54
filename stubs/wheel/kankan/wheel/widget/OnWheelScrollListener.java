/*
 * Stand-in for the android-wheel widget, which no package registry serves: a small working wheel
 * with only the members that the app calls. Dragging it up or down turns it an item at a time.
 */
package kankan.wheel.widget;

/** Hears a wheel being turned: started when the user starts, finished when the user lets go. */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

/*
 * Stand-in for the android-wheel widget, which no package registry serves: a small working wheel
 * with only the members that the app calls. Dragging it up or down turns it an item at a time.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** The items of a wheel, shown by their toString. */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int size() {
		return items.length;
	}

	public String text(int index) {
		return String.valueOf(items[index]);
	}
}

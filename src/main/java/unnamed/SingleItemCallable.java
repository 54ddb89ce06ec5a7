/*
 * Callable that loads through ItemLoader.load using the stored key, context and count, plus a
 * one-element list holding the stored item.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SingleItemCallable implements Callable{

	@Override
	public final Object call() {

		Object[] el = new Object[]{this.item};
		ArrayList list = new ArrayList<>(1);
		Object element = el[0];
		// A null item throws NullPointerException here, before load runs.
		Objects.requireNonNull(element);
		list.add(element);
		// The list is unmodifiable, so load cannot add to it or remove from it.
		List listOf = Collections.unmodifiableList(list);

		return ItemLoader.load(this.key,this.context, listOf,this.count);
	}

	public final Context context;

	public final CallableItem item;

	public final int count;

	public final String key;

    public SingleItemCallable(String key,Context context, CallableItem item, int count) {

		this.key = key;
        this.context = context;
        this.item = item;
        this.count = count;

    }

}

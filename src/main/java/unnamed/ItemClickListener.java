/*
 * Click listener bound to one adapter row that logs the row and forwards its Prediction and
 * position to the adapter's click handler.
 */
package unnamed;

import android.view.View;

import timber.log.Timber;

public final class ItemClickListener implements View.OnClickListener {

    public final int position;

    public final Prediction item;

    public final SimpleTextAdapter adapter;

    public ItemClickListener(final int position, final Prediction item, final SimpleTextAdapter adapter) {
        this.position = position;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final int clickedPosition = this.position;
        Prediction item = this.item;
        Timber.i("onBindViewHolder setOnClickListener position " + clickedPosition + " item " + item);
        // The position passed on is the one captured when the listener was created, not one read
        // from the clicked view.
        this.adapter.clickHandler.invoke(item, Integer.valueOf(clickedPosition));
    }
}

package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for a list item view. After checking that the view is non-null, it passes the
 * captured list item to the holder's onItemClick, which is read at click time rather than when the
 * handler is built.
 */
public final class ViewClickAction implements Function1 {
   public final ItemListAdapter.ItemViewHolder callbackHolder;
   public final ItemListAdapter.ListItem clickPayload;

   public ViewClickAction(ItemListAdapter.ItemViewHolder callbackHolder, ItemListAdapter.ListItem clickPayload) {
      this.callbackHolder = callbackHolder;
      this.clickPayload = clickPayload;
   }

   @Override
   public final Object invoke(Object view) {
      ((View)view).getClass();
      this.callbackHolder.onItemClick.invoke(this.clickPayload);
      return Unit.INSTANCE;
   }
}

/*
 * Shows a ListAdapter's items in a drop-down popup anchored to a view. The constructor reads
 * offsets, overlap and background from theme attributes. show builds the DropDownListView the
 * first time it runs, measures a height from the space available below the anchor plus padding,
 * and then either updates the visible popup or sizes it and shows it as a drop-down. An
 * AdapterObserver re-runs show when the data changes and dismisses on invalidation. The touch and
 * scroll observers run ResizePopupRunnable, which switches the input method mode to 2 and calls
 * show again when the list holds more items than it has child views.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class ListPopupWindow implements PopupHelper {
   public DropDownListView dropDownList;
   /**
    * dropDownVerticalOffsetSet records that an offset was given explicitly. While it is false,
    * show replaces the offset with minus the background's top padding, and getVerticalOffset
    * reports 0.
    */
   public int dropDownVerticalOffset = 0;
   public boolean dropDownVerticalOffsetSet;
   public Rect epicenterBounds;
   public final Rect tempRect;
   public int dropDownGravity = 0;
   /**
    * Height stays at -2 (wrap content), so show always measures the list to get the popup height.
    */
   public final int height = -2;
   public ListAdapter adapter;
   public final Context context;
   public int dropDownHorizontalOffset = 0;
   /**
    * Starts as -2 (wrap content); setContentWidth replaces it with a pixel width.
    */
   public int width = -2;
   public final CompatPopupWindow popup;
   public boolean modal;
   public View anchorView;
   public boolean overlapAnchor;
   public boolean overlapAnchorSet;
   public final int layoutType;
   public final ResizePopupRunnable showDropDownRunnable;
   /**
    * Set to Integer.MAX_VALUE, so the child-count limit in ResizePopupRunnable never stops a
    * resize.
    */
   public final int maxListChildCount = Integer.MAX_VALUE;
   public AdapterView.OnItemClickListener itemClickListener;
   public AdapterView.OnItemSelectedListener itemSelectedListener;
   public AdapterObserver adapterObserver;
   public final TouchObserver touchObserver;
   public final ScrollObserver scrollObserver;
   /**
    * Bound to the context's main looper; the resize and selector runnables are posted through it.
    */
   public final Handler handler;
   public final SelectorRunnable hideSelectorRunnable;

   public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      this.layoutType = 1002;
      this.showDropDownRunnable = new ResizePopupRunnable();
      this.touchObserver = new TouchObserver();
      this.scrollObserver = new ScrollObserver();
      this.hideSelectorRunnable = new SelectorRunnable();
      this.tempRect = new Rect();
      this.context = context;
      this.handler = new Handler(context.getMainLooper());
      // Attribute index 0 is the horizontal offset and index 1 the vertical one. Only a nonzero
      // vertical value counts as explicitly set, so a theme value of 0 still lets show take the
      // offset from the background padding.
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.listPopupWindow, defStyleAttr, 0);
      this.dropDownHorizontalOffset = array.getDimensionPixelOffset(0, 0);
      int verticalOffset = array.getDimensionPixelOffset(1, 0);
      this.dropDownVerticalOffset = verticalOffset;
      if (verticalOffset != 0) {
         this.dropDownVerticalOffsetSet = true;
      }

      // The array is recycled before the variable is reused for the popupWindow attributes.
      array.recycle();
      CompatPopupWindow popupWindow = new CompatPopupWindow(context, attrs, defStyleAttr, 0);
      array = context.obtainStyledAttributes(attrs, StyleableAttrs.popupWindow, defStyleAttr, 0);
      // Overlap is set only when the attribute is present; otherwise the window keeps its own
      // default.
      if (array.hasValue(2)) {
         popupWindow.setOverlapAnchor(array.getBoolean(2, false));
      }

      int resourceId;
      Drawable background;
      // A background given as a resource id is loaded through DrawableResolver. Otherwise the
      // attribute's drawable is read directly, and that may be null.
      if (array.hasValue(0) && (resourceId = array.getResourceId(0, 0)) != 0) {
         background = DrawableResolver.getDrawable(context, resourceId);
      } else {
         background = array.getDrawable(0);
      }

      popupWindow.setBackgroundDrawable(background);
      array.recycle();
      this.popup = popupWindow;
      // Mode 1 is PopupWindow.INPUT_METHOD_NEEDED. ResizePopupRunnable later switches it to 2,
      // INPUT_METHOD_NOT_NEEDED, which show checks.
      this.popup.setInputMethodMode(1);
   }

   @Override
   public final boolean isShowing() {
      return this.popup.isShowing();
   }

   public final int getHorizontalOffset() {
      return this.dropDownHorizontalOffset;
   }

   public final void setHorizontalOffset(int offset) {
      this.dropDownHorizontalOffset = offset;
   }

   @Override
   public final void dismiss() {
      // Clearing the content view and the list makes the next show build a new list. The pending
      // resize callback is removed as well, so it cannot show the popup again after a dismiss.
      PopupWindow window = this.popup;
      window.dismiss();
      window.setContentView(null);
      this.dropDownList = null;
      this.handler.removeCallbacks(this.showDropDownRunnable);
   }

   public final Drawable getBackground() {
      return this.popup.getBackground();
   }

   public final void setVerticalOffset(int offset) {
      this.dropDownVerticalOffset = offset;
      this.dropDownVerticalOffsetSet = true;
   }

   public final int getVerticalOffset() {
      int offset;
      // Reports 0 until an offset has been set explicitly, even when show has stored one taken
      // from the padding.
      if (!this.dropDownVerticalOffsetSet) {
         offset = 0;
      } else {
         offset = this.dropDownVerticalOffset;
      }

      return offset;
   }

   public void setAdapter(ListAdapter adapter) {
      // The observer is created on the first call. On later calls it is unregistered from the
      // previous adapter before it is registered with the new one, so it watches at most one
      // adapter. A null adapter just detaches it.
      AdapterObserver observer = this.adapterObserver;
      if (observer == null) {
         this.adapterObserver = new AdapterObserver();
      } else {
         ListAdapter current = this.adapter;
         if (current != null) {
            current.unregisterDataSetObserver(observer);
         }
      }

      this.adapter = adapter;
      if (adapter != null) {
         adapter.registerDataSetObserver(this.adapterObserver);
      }

      // If the list already exists it switches to the new adapter at once; otherwise show applies
      // the adapter when it creates the list.
      DropDownListView list = this.dropDownList;
      if (list != null) {
         list.setAdapter(this.adapter);
      }

   }

   @Override
   public final DropDownListView getListView() {
      return this.dropDownList;
   }

   public DropDownListView createDropDownListView(Context context, boolean nonModal) {
      return new DropDownListView(context, nonModal);
   }

   public final void setContentWidth(int contentWidth) {
      // Adds the background's horizontal padding so that the content gets the width asked for; 200
      // with 8 left and 8 right padding stores 216.
      Drawable background = this.popup.getBackground();
      if (background != null) {
         Rect rect = this.tempRect;
         background.getPadding(rect);
         contentWidth += rect.left + rect.right;
      }

      this.width = contentWidth;
   }

   public final void setBackgroundDrawable(Drawable drawable) {
      this.popup.setBackgroundDrawable(drawable);
   }

   // Size values: -1 means match parent, -2 means wrap content.
   @Override
   public final void show() {
      DropDownListView list = this.dropDownList;
      Context context = this.context;
      PopupWindow window = this.popup;
      // Runs on the first show and after a dismiss. nonModal is the inverse of modal. A caller's
      // item-selected listener is set after PopupItemSelectedListener and so replaces it.
      if (list == null) {
         (this.dropDownList = this.createDropDownListView(context, !this.modal)).setAdapter(this.adapter);
         this.dropDownList.setOnItemClickListener(this.itemClickListener);
         this.dropDownList.setFocusable(true);
         this.dropDownList.setFocusableInTouchMode(true);
         this.dropDownList.setOnItemSelectedListener(new PopupItemSelectedListener(this));
         this.dropDownList.setOnScrollListener(this.scrollObserver);
         AdapterView.OnItemSelectedListener selectedListener = this.itemSelectedListener;
         if (selectedListener != null) {
            this.dropDownList.setOnItemSelectedListener(selectedListener);
         }

         window.setContentView(this.dropDownList);
      } else {
         ViewGroup contentView = (ViewGroup)window.getContentView();
      }

      Drawable background = window.getBackground();
      Rect rect = this.tempRect;
      int zeroWidth = 0;
      int padding;
      // The top and bottom background padding becomes the extra height added to the list. Unless
      // the vertical offset was set explicitly, it becomes minus the top padding, so a top padding
      // of 6 gives -6.
      if (background != null) {
         background.getPadding(rect);
         int top = rect.top;
         padding = rect.bottom + top;
         if (!this.dropDownVerticalOffsetSet) {
            this.dropDownVerticalOffset = -top;
         }
      } else {
         // With no background the rect is emptied, so the width calculation below subtracts 0.
         rect.setEmpty();
         padding = 0;
      }

      // When the mode is 2, the available height ignores bottom decorations and the popup may use
      // more space.
      boolean ignoreBottomDecorations = window.getInputMethodMode() == 2;
      int maxHeight = Api29Impl.getMaxAvailableHeight(window, this.anchorView, this.dropDownVerticalOffset, ignoreBottomDecorations);
      int heightSpec = this.height;
      int listHeight;
      if (heightSpec == -1) {
         listHeight = maxHeight + padding;
      } else {
         // Width -2 measures AT_MOST the screen width minus horizontal padding, -1 measures
         // EXACTLY that width, and any other value measures EXACTLY that many pixels. For example,
         // -2 on a 1080-pixel screen with 8+8 padding gives AT_MOST 1064.
         int widthValue = this.width;
         int widthSpec = widthValue != -2
               ? widthValue != -1 ? View.MeasureSpec.makeMeasureSpec(widthValue, 1073741824)
               : View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels
               - (rect.left + rect.right), 1073741824)
               : View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels
               - (rect.left + rect.right), Integer.MIN_VALUE);
         // The measured height is bounded by maxHeight. List and background padding are added only
         // when the height is above 0, so an empty list gives a height of 0.
         int measuredHeight = this.dropDownList.measureHeight(widthSpec, maxHeight);
         int extraHeight;
         if (measuredHeight > 0) {
            int paddingTop = this.dropDownList.getPaddingTop();
            extraHeight = this.dropDownList.getPaddingBottom() + paddingTop + padding;
         } else {
            extraHeight = 0;
         }

         listHeight = measuredHeight + extraHeight;
      }

      int noInputMethod;
      if (window.getInputMethodMode() == 2) {
         noInputMethod = 1;
      } else {
         noInputMethod = 0;
      }

      window.setWindowLayoutType(this.layoutType);
      // An already-visible popup is updated in place, but only while the anchor is attached;
      // otherwise this call does nothing.
      if (window.isShowing()) {
         if (this.anchorView.isAttachedToWindow()) {
            int popupWidth = this.width;
            // Width -2 follows the anchor's current width, and -1 is passed through as match
            // parent.
            if (popupWidth == -1) {
               popupWidth = -1;
            } else if (popupWidth == -2) {
               popupWidth = this.anchorView.getWidth();
            }

            if (heightSpec == -1) {
               if (noInputMethod != 0) {
                  heightSpec = listHeight;
               } else {
                  heightSpec = -1;
               }

               int currentWidth = this.width;
               if (noInputMethod != 0) {
                  window.setWidth(currentWidth == -1 ? -1 : 0);
                  window.setHeight(0);
               } else {
                  window.setWidth(currentWidth == -1 ? -1 : zeroWidth);
                  window.setHeight(-1);
               }
            } else if (heightSpec == -2) {
               // Wrap-content height becomes the measured listHeight.
               heightSpec = listHeight;
            }

            window.setOutsideTouchable(true);
            // PopupWindow.update treats -1 as keeping the current size, so any negative width or
            // height is passed as -1.
            window.update(this.anchorView, this.dropDownHorizontalOffset, this.dropDownVerticalOffset, popupWidth < 0 ? -1 : popupWidth, heightSpec < 0 ? -1 : heightSpec);
            return;
         }
      } else {
         // First display uses the same width rule: -2 takes the anchor's width.
         int popupWidth = this.width;
         if (popupWidth == -1) {
            popupWidth = -1;
         } else if (popupWidth == -2) {
            popupWidth = this.anchorView.getWidth();
         }

         if (heightSpec == -1) {
            heightSpec = -1;
         } else if (heightSpec == -2) {
            heightSpec = listHeight;
         }

         window.setWidth(popupWidth);
         window.setHeight(heightSpec);
         Api23Impl.setClippedToScreen(window, true);
         window.setOutsideTouchable(true);
         // Touches on the popup reach touchObserver before the window handles them, which lets a
         // long press trigger a resize.
         window.setTouchInterceptor(this.touchObserver);
         // Overlap is applied only when it was set explicitly; otherwise the value from the
         // constructor's attribute stays.
         if (this.overlapAnchorSet) {
            window.setOverlapAnchor(this.overlapAnchor);
         }

         Api23Impl.setEpicenterBounds(window, this.epicenterBounds);
         window.showAsDropDown(this.anchorView, this.dropDownHorizontalOffset, this.dropDownVerticalOffset, this.dropDownGravity);
         // -1 clears any selected row in the new list.
         this.dropDownList.setSelection(-1);
         // In touch mode, or when the popup is not modal, the selection highlight is hidden and
         // the list is laid out again.
         if (!this.modal || this.dropDownList.isInTouchMode()) {
            DropDownListView currentList = this.dropDownList;
            if (currentList != null) {
               currentList.setListSelectionHidden(true);
               currentList.requestLayout();
            }
         }

         // Non-modal popups also post hideSelectorRunnable, which hides the highlight again once
         // the current main-thread work has finished.
         if (!this.modal) {
            this.handler.post(this.hideSelectorRunnable);
         }
      }
   }

   /**
    * Static helpers that forward straight to the matching PopupWindow calls.
    */
   public static final class Api23Impl {
      public static void setEpicenterBounds(PopupWindow window, Rect bounds) {
         window.setEpicenterBounds(bounds);
      }

      public static void setClippedToScreen(PopupWindow window, boolean clipped) {
         window.setIsClippedToScreen(clipped);
      }
   }

   public static final class Api29Impl {
      public static int getMaxAvailableHeight(PopupWindow window, View anchor, int yOffset, boolean ignoreBottomDecorations) {
         return window.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
      }
   }

   /**
    * Keeps a visible popup in step with its adapter: a data change re-runs show to measure again,
    * and invalidation dismisses the popup.
    */
   public final class AdapterObserver extends DataSetObserver {
      @Override
      public final void onChanged() {
         ListPopupWindow owner = ListPopupWindow.this;
         if (owner.popup.isShowing()) {
            owner.show();
         }

      }

      @Override
      public final void onInvalidated() {
         ListPopupWindow.this.dismiss();
      }
   }

   public final class ResizePopupRunnable implements Runnable {
      @Override
      public final void run() {
         ListPopupWindow owner = ListPopupWindow.this;
         View list = owner.dropDownList;
         // Runs only when the list is attached and has fewer child views than adapter items, that
         // is, when not every item is on screen. Setting mode 2 makes the next show ignore bottom
         // decorations when it measures.
         if (list != null && list.isAttachedToWindow() && owner.dropDownList.getCount() > owner.dropDownList.getChildCount()
               && owner.dropDownList.getChildCount() <= owner.maxListChildCount) {
            owner.popup.setInputMethodMode(2);
            owner.show();
         }
      }
   }

   public final class ScrollObserver implements AbsListView.OnScrollListener {
      @Override
      public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }

      @Override
      public final void onScrollStateChanged(AbsListView view, int scrollState) {
         ListPopupWindow owner = ListPopupWindow.this;
         ResizePopupRunnable resizeRunnable = owner.showDropDownRunnable;
         PopupWindow window = owner.popup;
         // Scroll state 1 is SCROLL_STATE_TOUCH_SCROLL. If the mode is already 2 there is nothing
         // left to do; otherwise any delayed resize is cancelled and the resize runs at once.
         if (scrollState == 1) {
            if (window.getInputMethodMode() == 2) {
               return;
            }

            if (window.getContentView() != null) {
               owner.handler.removeCallbacks(resizeRunnable);
               resizeRunnable.run();
            }
         }

      }
   }

   public final class SelectorRunnable implements Runnable {
      @Override
      public final void run() {
         // Hides the list's selection highlight if a list still exists after the post.
         DropDownListView list = ListPopupWindow.this.dropDownList;
         if (list != null) {
            list.setListSelectionHidden(true);
            list.requestLayout();
         }

      }
   }

   public final class TouchObserver implements View.OnTouchListener {
      @Override
      public final boolean onTouch(View view, MotionEvent event) {
         ListPopupWindow owner = ListPopupWindow.this;
         ResizePopupRunnable resizeRunnable = owner.showDropDownRunnable;
         Handler handler = owner.handler;
         PopupWindow window = owner.popup;
         int action = event.getAction();
         int x = (int)event.getX();
         int y = (int)event.getY();
         // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. A press inside the popup schedules
         // the resize after 250 ms and a release cancels it, so from here only a press held for
         // 250 ms triggers it.
         if (action == 0 && window != null && window.isShowing() && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight()) {
            handler.postDelayed(resizeRunnable, 250L);
         } else if (action == 1) {
            handler.removeCallbacks(resizeRunnable);
         }

         // Returning false lets the popup go on to handle the touch in its normal way.
         return false;
      }
   }
}

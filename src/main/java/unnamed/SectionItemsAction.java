/*
 * Lazy-list content for a category section with games. If showHeader or the style's
 * allGamesBigSize is set, it adds a header item. It then drops the first game when a header was
 * added, passes count and the remaining games to CollectionsKt.A, and schedules the resulting list
 * as items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SectionItemsAction implements Function1 {
   public final boolean showHeader;
   public final CategoryStyle.CategoryWithGamesStyle section;
   public final CategoryItem.CategoryWithGames items;
   public final int count;
   public final Function1 content;

   public SectionItemsAction(boolean showHeader, CategoryStyle.CategoryWithGamesStyle section, CategoryItem.CategoryWithGames items, int count, Function1 content) {
      this.showHeader = showHeader;
      this.section = section;
      this.items = items;
      this.count = count;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      boolean allGamesBigSize = this.section.allGamesBigSize;
      StubHandler handler = (StubHandler)scopeArg;
      handler.getClass();
      boolean showHeader = this.showHeader;
      CategoryItem.CategoryWithGames items = this.items;
      Function1 content = this.content;
      // The same condition sets the drop count. With both flags false nothing is dropped, so five
      // games stay five; with either flag true the first is dropped, leaving four.
      if (showHeader || allGamesBigSize) {
         CategoryStyle.CategoryWithGamesStyle viewType = this.section;
         // The header content receives the items, the section style and the content callback.
         ComposableLambda2 key = new ComposableLambda2(-181142996, new SectionHeaderContent(items, viewType, content), true);
         handler.handleUpdate(key);
      }

      // the first game is already shown as the header
      List skip = CollectionsKt.drop(items.gamesDetails, !showHeader && !allGamesBigSize ? 0 : 1);
      int count = this.count;
      ArrayList games = CollectionsKt.A(count, skip);
      int itemsCount = games.size();
      // The scheduled item count is the size of the list from CollectionsKt.A, and both the key
      // and the item content use that same list.
      ListItemKey key = new ListItemKey(games, 0);
      ListItemsContent2 listItemsContent = new ListItemsContent2(games, content, count, showHeader);
      handler.scheduleRequest(itemsCount, null, key, new ComposableLambda2(-1091073711, listItemsContent, true));
      return Unit.INSTANCE;
   }
}

/*
 * Captures the texts, item list, scope, action label and content lambda of a select field, and
 * renders it when invoked with a host. The constructor's int argument is dropped.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormDialogRenderer implements Function2 {
   public final String title;
   public final String subtitle;
   public final String message;
   public final List items;
   public final ActionScope config;
   public final String actionLabel;
   public final Function3 content;

   public FormDialogRenderer(String title, String subtitle, String message, List items, ActionScope config, String actionLabel, Function3 content, int flags) {
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.items = items;
      this.config = config;
      this.actionLabel = actionLabel;
      this.content = content;
   }

   @Override
   public final Object invoke(Object host, Object changed) {
      ViewStateHost stateHost = (ViewStateHost)host;
      ((Integer)changed).getClass();
      // The forwarded flag is fixed at MortonCode.spreadBits(1) whatever the construction
      // arguments were, and the call always returns Unit.
      int updatedFlags = MortonCode.spreadBits(1);
      ComposeFormUtils.SelectField(this.title, this.subtitle, this.message, this.items, this.config, this.actionLabel, this.content, stateHost, updatedFlags);
      return Unit.INSTANCE;
   }
}

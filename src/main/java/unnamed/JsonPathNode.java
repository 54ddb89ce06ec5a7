/*
 * Tracks the reader's position in nested JSON as a chain of nodes from the root to the current
 * container. Each node keeps one reusable child, so later calls to pushArray and pushObject reset
 * and return that same object instead of allocating a new one. toString renders only this node's
 * own segment, not the whole chain.
 */
package unnamed;

public final class JsonPathNode extends JsonContextBase {
   public String name;
   /**
    * Reused for every nested container opened from this node, so only one child exists below it at
    * any time.
    */
   public JsonPathNode cachedChild = null;
   public final JsonPathNode parent;
   public int index;
   public int length;

   public JsonPathNode(JsonPathNode parent, int type, int index, int length) {
      this.type = type;
      this.parent = parent;
      this.index = index;
      this.length = length;
      // Starts at -1, and toString prints 0 for an array node while the value is still negative.
      this.currentIndex = -1;
   }

   public final JsonPathNode pushArray(int index, int length) {
      JsonPathNode child = this.cachedChild;
      if (child == null) {
         return this.cachedChild = new JsonPathNode(this, 1, index, length);
      } else {
         // Every field except parent is reset, so state from the previous container, including its
         // name, does not carry into the new one.
         child.type = 1;
         child.currentIndex = -1;
         child.index = index;
         child.length = length;
         child.name = null;
         return child;
      }
   }

   public final JsonPathNode pushObject(int index, int length) {
      JsonPathNode child = this.cachedChild;
      if (child == null) {
         return this.cachedChild = new JsonPathNode(this, 2, index, length);
      } else {
         child.type = 2;
         child.currentIndex = -1;
         child.index = index;
         child.length = length;
         child.name = null;
         return child;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(64);
      int type = this.type;
      // Type 0 gives "/" and type 1 gives "[index]". Type 2 gives {"name"}, or {?} when no name is
      // set. Any other type gives an empty string.
      if (type != 0) {
         int i = 0;
         if (type != 1) {
            if (type == 2) {
               builder.append('{');
               if (this.name != null) {
                  builder.append('"');
                  String name = this.name;
                  int[] escapes = JsonEscapes.outputEscapes;
                  int escapeCount = escapes.length;
                  int nameLength = name.length();
                  for (; i < nameLength; i++) {
                     char ch = name.charAt(i);
                     // A character is escaped only if it is below the table size and has a
                     // non-zero entry. A positive entry is itself the character written after the
                     // backslash.
                     if (ch < escapeCount && escapes[ch] != 0) {
                        builder.append('\\');
                        int escape = escapes[ch];
                        if (escape < 0) {
                           // negative codes are written as a four-digit hex escape
                           builder.append("u00");
                           // For a negative entry e, the code is -(e + 1), written as two hex
                           // digits. An entry of -32 gives code 31, which is written as the digits
                           // at positions 1 and 15 of hexDigits.
                           escape++;
                           int code = -escape;
                           char[] hexDigits = JsonEscapes.hexDigits;
                           builder.append(hexDigits[code >> 4]);
                           builder.append(hexDigits[code & 0xf]);
                        } else {
                           builder.append((char) escape);
                        }
                     } else {
                        builder.append(ch);
                     }
                  }
                  builder.append('"');
               } else {
                  builder.append('?');
               }

               builder.append('}');
            }
         } else {
            builder.append('[');
            int currentIndex = this.currentIndex;
            // While currentIndex is negative, the loop counter i, which is still 0 here, is
            // printed, so a fresh array node shows [0].
            builder.append(currentIndex >= 0 ? currentIndex : i);
            builder.append(']');
         }
      } else {
         builder.append("/");
      }

      return builder.toString();
   }
}

package unnamed;

public final class ArgumentThrower {
   /**
    * Always throws; the message is msg followed directly by out, with no separator.
    */
   public static void throwIllegalArgument(Object out, String msg) {
      StringBuilder sb = new StringBuilder(msg);
      sb.append(out);
      throw new IllegalArgumentException(sb.toString());
   }
}

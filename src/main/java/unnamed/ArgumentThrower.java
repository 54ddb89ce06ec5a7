package unnamed;

public final class ArgumentThrower {
   /**
    * Always throws; the message is msg followed directly by value, with no separator.
    */
   public static void throwIllegalArgument(Object value, String msg) {
      StringBuilder sb = new StringBuilder(msg);
      sb.append(value);
      throw new IllegalArgumentException(sb.toString());
   }
}

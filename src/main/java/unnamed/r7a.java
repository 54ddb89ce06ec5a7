/*
 * Extends io.sentry.z with a name, a source and a decision, and sets the q field from the decision
 * or from baggage through io.sentry.util.v.a. The static factory b builds an instance from a q48
 * context. If the baggage has a sample rate, b parses it and passes it to io.sentry.util.o.c. It
 * then sets the name to "<unlabeled transaction>" and the source to CUSTOM, and clears the
 * decision.
 */
package unnamed;

public final class r7a extends io.sentry.z {
  public static final io.sentry.protocol.c0 u = io.sentry.protocol.c0.CUSTOM;
  public m7a t;
  public String r;
  public io.sentry.protocol.c0 s;

  public r7a(
      final String name,
      final io.sentry.protocol.c0 source,
      final String operation,
      final m7a decision) {
    super(
        new io.sentry.protocol.t(),
        new io.sentry.a0(),
        operation,
        null);
    this.r = name;
    this.s = source;
    // a(decision) runs before q is set; a null decision makes all three values passed to v.a null.
    a(decision);
    this.q =
        io.sentry.util.v.a(
            null,
            decision == null ? null : decision.a,
            decision == null ? null : decision.b,
            decision == null ? null : decision.c);
  }

  public static r7a b(final q48 context) {
    fe0 baggage = context.c;
    String sampleRate = baggage.b("sentry-sample_rate");
    if (sampleRate != null) {
      try {
        // A rate that is not a number is ignored without error.
        io.sentry.util.o.c(Double.parseDouble(sampleRate), false);
      } catch (NumberFormatException e) {
      }
    }
    r7a transaction =
        new r7a(
            context.a,
            context.b,
            "default",
            null);
    // These assignments replace the name and source the constructor took from the context.
    transaction.r = "<unlabeled transaction>";
    transaction.t = null;
    transaction.s = u;
    // q is set again from the baggage alone, replacing the value the constructor set.
    transaction.q =
        io.sentry.util.v.a(
            baggage,
            null,
            null,
            null);
    return transaction;
  }

  public r7a(
      final io.sentry.protocol.t traceId,
      final io.sentry.a0 spanId,
      final String operation,
      final io.sentry.a0 parentSpanId) {
    super(traceId, spanId, operation, parentSpanId);
  }
}

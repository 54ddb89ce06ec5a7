package unnamed

import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Describes how an activity is launched for a result: it builds the launching [Intent] from an
 * input of type [I] and turns the returned result into an output of type [O].
 *
 * @param <I> the type of the input required to invoke this contract.
 * @param <O> the result returned from this contract.
 */
abstract class IntentContract<I, O> {
    /**
     * Creates the intent that launches the activity for [input].
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and data returned by the launched activity into the output.
     *
     * @param resultCode the result code returned by the activity.
     * @param intent the data returned by the activity, which may be `null`.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?)
    : O

    /**
     * Returns a result that is known without launching an activity. The default returns `null`.
     *
     * @return a [SynchronousResult] holding the result or `null`
     */
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>?
    = null

    /**
     * Holds a result that was computed without launching an activity.
     *
     * @param value the value of the result.
     * @param <O> the type of the result.
     *
     * @see getSynchronousResult
     */
    public class SynchronousResult<O> (value: Serializable) {
        /**
         * The cast is unchecked, so a wrong value type fails only later, where the value is read
         * as O.
         */
        @Suppress("UNCHECKED_CAST")
        public val value: O = value as O
    }}

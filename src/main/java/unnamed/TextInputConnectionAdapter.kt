/*
 * Mirrors a text field's state into an input session launched through host: startInput and
 * startSession each launch one and keep its job, which stopInput cancels. updateState,
 * notifyFocusedRect and updateTextLayoutResult act only while session is set, and the first and
 * last share the session's cursorController under one lock, where updateState clears what
 * updateTextLayoutResult stores. A signal flow is created lazily by getSignalFlow and fed by
 * triggerSignal.
 */
package unnamed

class TextInputConnectionAdapter : InputConnectionBase() {

    var flow: da9? = null
    var job: Key2? = null
    var session: InputSession? = null

    override fun startSession() {
        val currentHost = host ?: return
        // Unlike startInput, the callback gets no InputInit; the job is kept so stopInput can
        // cancel it.
        job = currentHost.launchSession(SessionCallback(null, this, currentHost, null))
    }

    override fun stopInput() {
        job?.cancel(null)
        job = null
        // getSignalFlow may create the flow right here when lp9.a is set, so this block can run
        // even if triggerSignal never did.
        val signalFlow = getSignalFlow()
        if (signalFlow != null) {
            val sharedFlow = signalFlow as da9
            synchronized(sharedFlow) {
                sharedFlow.t(
                    sharedFlow.o() + sharedFlow.o,
                    sharedFlow.n,
                    sharedFlow.o() + sharedFlow.o,
                    sharedFlow.o() + sharedFlow.o + sharedFlow.p
                )
            }
        }
    }

    override fun updateState(
        old: TextFieldValueState?,
        new: TextFieldValueState
    ) {
        val session = this.session ?: return
        val sameSelection = i2a.a(session.value.selection, new.selection)
        // changed is 0 only when selection and composition both match the session's previous
        // value, read before the next line replaces it.
        var changed = if (sameSelection && session.value.composition == new.composition) 0 else 1
        session.value = new

        // Every connection whose get() is not null takes the new value; null entries are skipped.
        for (i in 0 until session.connections.size) {
            val connection = session.connections[i].get()
            if (connection != null) connection.g = new
        }

        val controller = session.cursorController
        // Clears the fields updateTextLayoutResult sets, under the same lock, until that method
        // stores them again.
        synchronized(controller.c) {
            controller.j = null
            controller.l = null
            controller.k = null
            controller.m = null
            controller.n = null
        }

        // An equal value only reports the new bounds, and only if changed is set; otherwise
        // nothing more happens.
        if (old == new) {
            if (changed != 0) {
                val inputMethod = session.inputMethod
                val start = i2a.e(new.selection)
                val end = i2a.d(new.selection)
                val composition = session.value.composition
                // A missing composition is reported as -1 for both its start and its end.
                val compositionStart = if (composition != null) i2a.e(composition.a) else -1
                val currentComposition = session.value.composition
                val compositionEnd = if (currentComposition != null) i2a.d(currentComposition.a) else -1
                inputMethod.b(start, end, compositionStart, compositionEnd)
                return
            }
        } else {
            // Input restarts when old exists and its content.b differs, or the selection stayed
            // while the composition changed; nothing more is sent after a restart.
            if (old != null &&
                (old.content.b != new.content.b ||
                        (i2a.a(old.selection, new.selection) && old.composition != new.composition))
            ) {
                val inputMethod = session.inputMethod
                inputMethod.a().restartInput(inputMethod.a)
                return
            }

            // Otherwise each live connection with k set stores the value, gets extracted text when
            // i is set, and reports bounds as in the branch above.
            for (i in 0 until session.connections.size) {
                val connection = session.connections[i].get()
                if (connection != null) {
                    val value = session.value
                    val inputMethod = session.inputMethod
                    if (connection.k) {
                        connection.g = value
                        if (connection.i) {
                            val token = connection.h
                            val text = td0.b(value)
                            inputMethod.a().updateExtractedText(inputMethod.a, token, text)
                        }

                        val composition = value.composition
                        val selection = value.selection
                        val compositionStart = if (composition != null) i2a.e(composition.a) else -1
                        val currentComposition = value.composition
                        val compositionEnd = if (currentComposition != null) i2a.d(currentComposition.a) else -1
                        inputMethod.b(
                            i2a.e(selection),
                            i2a.d(selection),
                            compositionStart,
                            compositionEnd
                        )
                    }
                }
            }
        }
    }

    override fun startInput(
        value: TextFieldValueState,
        imeOptions: k85,
        editHandler: fx9,
        listener: InputListener
    ) {
        // Without a host nothing starts and job keeps its previous value.
        val currentHost = host ?: return
        job = currentHost.launchSession(
            SessionCallback(
                InputInit(value, this, imeOptions, editHandler, listener),
                this,
                currentHost,
                null
            )
        )
    }

    override fun notifyFocusedRect(rect: qb8) {
        val session = this.session ?: return
        session.focusedRect = android.graphics.Rect(
            gk6.b(rect.a),
            gk6.b(rect.b),
            gk6.b(rect.c),
            gk6.b(rect.d)
        )

        // Only with no connections does the view get asked to show the rectangle, and it receives
        // a copy, not the stored focusedRect.
        if (session.connections.isEmpty()) {
            session.focusedRect?.let { focused ->
                session.view.requestRectangleOnScreen(android.graphics.Rect(focused))
            }
        }
    }

    override fun updateTextLayoutResult(
        value: TextFieldValueState,
        mapping: g77,
        layout: r1a,
        transform: gx9,
        innerBounds: qb8,
        decorationBounds: qb8
    ) {
        val session = this.session ?: return
        val controller = session.cursorController
        // Same lock as in updateState, so these five fields are written together, never
        // interleaved with its clearing.
        synchronized(controller.c) {
            controller.j = value
            controller.l = mapping
            controller.k = layout
            controller.m = innerBounds
            controller.n = decorationBounds

            // controller.a() runs only when e or d is set.
            if (controller.e || controller.d) {
                controller.a()
            }
        }
    }

    override fun triggerSignal() {
        // The signal is dropped when getSignalFlow returns null.
        val signalFlow = getSignalFlow()
        if (signalFlow != null) {
            (signalFlow as da9).a(Unit)
        }
    }

    // Created lazily and only while the flag is set.
    fun getSignalFlow(): FilteringCollector3<Unit>? {
        // A created flow is returned on every later call, even after lp9.a turns false.
        val current = flow
        if (current != null) return current

        if (lp9.a) {
            flow = cv1.b(2, m01.DROP_LATEST)
            return flow
        }
        return null
    }
}

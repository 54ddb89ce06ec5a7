/*
 * Holds the conversation screen's state in a single state flow and keeps it in step with
 * ConversationKit. Collecting conversationScreenState registers a listener for conversation,
 * connection and message events and triggers refreshState, which loads the current user, that
 * user's default conversation and any saved composer text. The listener and every refresh replace
 * the whole state by copying the current value, so fields they do not touch carry over. UI actions
 * go through dispatchAction, which either sends data through ConversationKit or edits the state or
 * the stored composer text.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.view.View
import conversationkit.ConnectionStatus
import conversationkit.ConversationKit
import conversationkit.ConversationKitError
import conversationkit.ConversationKitEvent
import conversationkit.ConversationKitEventListener
import conversationkit.ConversationKitResult
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import model.ActivityType
import model.MessageStatus
import settings.ColorTheme
import settings.MessagingSettings
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User
import zendesk.messaging.android.internal.NewMessagesDividerHandler
import zendesk.messaging.android.internal.ScreenStateStore
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingStorage

/**
 * Every public suspend function runs on the caller's coroutine, while event handling and reconnect
 * refreshes launch on the injected coroutineScope.
 */
internal class ConversationScreenStore(
    messagingSettings: MessagingSettings,
    colorTheme: ColorTheme,
    private val conversationKit: ConversationKit,
    private val messageLogEntryMapper: MessageLogEntryMapper,
    private val coroutineScope: CoroutineScope,
    private val messagingStorage: MessagingStorage,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
) {
    /**
     * Tracks the refresh launched on reconnect so a new one starts only when none is running.
     */
    private var refreshStateJob: Job? = null

    /**
     * Starts with only theme and settings values and a null conversation, which stays null until
     * refreshState succeeds.
     */
    private val conversationScreenStateFlow: MutableStateFlow<ConversationScreenState> =
        MutableStateFlow(
            ConversationScreenState(
                colorTheme,
                messagingSettings.title,
                messagingSettings.description,
                messagingSettings.logoUrl,
            )
        )

    private fun conversationState(conversation: Conversation, composerText: String? = ""): ConversationScreenState {
        val currentState = conversationScreenStateFlow.value
        // The divider date is looked up per conversation id, so the mapper can place the
        // new-messages divider in the log entries.
        val messageLogEntries = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerHandler.getNewMessageDividerDate(conversation.id)
        )
        // Chat input is blocked only when the last message is a form with blockChatInput set; an
        // empty message list gives null content and so false.
        val showForm = conversation.messages.lastOrNull()?.content.let {
            if (it is MessageContent.Form) it.blockChatInput else false
        }
        // Clears any earlier error, so a successful load or update replaces an error screen.
        return currentState.copy(
            messageLogEntries = messageLogEntries,
            conversation = conversation,
            error = null,
            showFormInput = showForm,
            messageComposerVisibility = conversationScreenStateFlow.value.messageComposerVisibility,
            connectionStatus = conversationScreenStateFlow.value.connectionStatus,
            composerText = composerText
        )
    }

    /**
     * Keeps the previous conversation and entries, so a failed refresh shows the error over the
     * last known content.
     */
    private fun errorState(error: Throwable): ConversationScreenState {
        val currentState = conversationScreenStateFlow.value
        return currentState.copy(
            error = error
        )
    }

    private fun showMessageComposerState(): ConversationScreenState =
        conversationScreenStateFlow.value.copy(messageComposerVisibility = View.VISIBLE)

    private fun hideMessageComposerState(): ConversationScreenState =
        conversationScreenStateFlow.value.copy(messageComposerVisibility = View.GONE)

    /**
     * The listener is not a suspend function, so handlers that need suspend calls launch their own
     * coroutine.
     */
    private val eventListener = ConversationKitEventListener { pEvent ->
        when (pEvent) {
            is ConversationKitEvent.ConversationUpdated -> {
                handleConversationUpdated(pEvent)
            }
            is ConversationKitEvent.ConnectionStatusChanged -> {
                handleConnectionStatusChanged(pEvent)
            }
            is ConversationKitEvent.MessageReceived -> {
                handleMessageReceived(pEvent.conversationId)
            }
            // remaining events are not handled by this screen
            else -> Unit
        }
    }

    private fun handleConnectionStatusChanged(pEvent: ConversationKitEvent.ConnectionStatusChanged) {
        conversationScreenStateFlow.value =
            conversationScreenStateFlow.value.copy(connectionStatus = pEvent.connectionStatus)
        // Only a realtime connection triggers a reload, to fetch anything that changed while the
        // connection was down.
        if (pEvent.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
            // A refresh that is still active is not duplicated; a finished or never-started job
            // lets a new one launch.
            refreshStateJob.let { job ->
                if (job == null || job.isCompleted) {
                    refreshStateJob = coroutineScope.launch {
                        refreshState()
                    }
                }
            }
        }
    }

    private fun handleConversationUpdated(pEvent: ConversationKitEvent.ConversationUpdated) {
        // Updates for other conversations are ignored, as are all updates before a conversation is
        // loaded, because a null state id never matches.
        if (pEvent.conversation.id != conversationScreenStateFlow.value.conversation?.id) return
        updateNewMessagesDividerDate(pEvent)
        conversationScreenStateFlow.value = conversationState(pEvent.conversation)
    }

    private fun handleMessageReceived(conversationId: String) {
        // Each received message immediately reports CONVERSATION_READ for its conversation.
        coroutineScope.launch {
            val activityData = ConversationScreenAction.SendActivityData(ActivityType.CONVERSATION_READ, conversationId)
            dispatchAction(activityData)
        }
    }

    suspend fun dispatchAction(action: ConversationScreenAction) {
        when (action) {
            is ConversationScreenAction.SendTextMessage -> {
                // The same random UUID fills both the id and the ninth constructor argument of the
                // pending message.
                val id = UUID.randomUUID().toString()
                val message = Message(
                    id,
                    Author(),
                    MessageStatus.PENDING,
                    Date(System.currentTimeMillis()),
                    Date(System.currentTimeMillis()),
                    MessageContent.Text(action.textMessage),
                    action.metadata,
                    null,
                    id,
                    action.payload
                )
                conversationKit.sendMessage(message, conversationId = action.conversationId)
                // Clears stored messaging data after the send returns, including the composer text
                // that retrieveInitialText reads.
                messagingStorage.clear()
            }
            is ConversationScreenAction.ResendFailedMessage -> {
                // Sends the failed message object unchanged, keeping its id and content.
                conversationKit.sendMessage(
                    message = action.failedMessageContainer.message,
                    conversationId = action.conversationId
                )
            }
            is ConversationScreenAction.SendFormResponse -> {
                val formResponseContent = MessageContent.FormResponse(
                    action.formMessageContainer.id,
                    action.fields
                )
                // A failed response is resent as a copy of that message with new content, so it
                // keeps its id; otherwise a fresh message is created.
                val message: Message = if (action.formMessageContainer.message.status == MessageStatus.FAILED) {
                    action.formMessageContainer.message.copy(
                        content = formResponseContent
                    )
                } else {
                    Message.create(
                        content = formResponseContent
                    )
                }
                conversationKit.sendMessage(message, conversationId = action.conversationId)
            }
            is ConversationScreenAction.UploadFiles -> {
                // Sends one message per upload, one after another, with each send suspending
                // before the next starts.
                action.uploads.forEach { upload ->
                    val message = Message.create(
                        content = MessageContent.FileUpload(
                            uri = upload.uri,
                            name = upload.name,
                            size = upload.size,
                            mimeType = upload.mimeType
                        )
                    )
                    conversationKit.sendMessage(message, action.conversationId)
                }
            }
            is ConversationScreenAction.RetryUploadFile -> {
                val content = MessageContent.FileUpload(
                    uri = action.upload.uri,
                    name = action.upload.name,
                    size = action.upload.size,
                    mimeType = action.upload.mimeType
                )
                // Reuses the failed message's id and creation date, so the retry keeps the
                // original identity and timestamp.
                val message = Message.create(content).copy(
                    id = action.messageId,
                    created = action.created,
                )
                conversationKit.sendMessage(message, action.conversationId)
            }
            is ConversationScreenAction.SendActivityData -> {
                conversationKit.sendActivity(action.activityData, action.conversationId)
            }
            is ConversationScreenAction.RetryConnection -> {
                conversationKit.retryConnection()
            }
            is ConversationScreenAction.ShowMessageComposer -> {
                conversationScreenStateFlow.value = showMessageComposerState()
            }
            is ConversationScreenAction.HideMessageComposer -> {
                conversationScreenStateFlow.value = hideMessageComposerState()
            }
            is ConversationScreenAction.PersistComposerText -> {
                // Read-modify-write on the stored record for this conversation, changing only
                // composerText.
                val updatedState = messagingStorage.getMessagingPersistence(action.conversationId).copy(
                    composerText = action.composerText
                )
                messagingStorage.setMessagingPersistence(updatedState)
            }
        }
    }

    fun conversationScreenState(): Flow<ConversationScreenState> {
        // Each collector adds the listener when it starts, refreshes once subscribed to the state
        // flow, and removes the listener when its collection ends, including by cancellation.
        return conversationScreenStateFlow
            .onSubscription { refreshState() }
            .onStart { conversationKit.addEventListener(eventListener) }
            .onCompletion { conversationKit.removeEventListener(eventListener) }
    }

    fun clearNewMessagesDivider() {
        // Does nothing when no conversation has been loaded yet.
        conversationScreenStateFlow.value.conversation?.let {
            newMessagesDividerHandler.clearNewMessageDividerDate(it.id)
        }
    }

    /**
     * A conversation is created only when the user has no default one; a failed fetch of an
     * existing default throws instead.
     */
    suspend fun getUserDefaultConversation(user: User) =
        defaultConversationId(user)?.let {
            getConversation(it)
        } ?: createConversation()

    suspend fun getCurrentUser(): User {
        // The already known user is returned without a network call.
        conversationKit.getCurrentUser()?.let {
            return it
        }
        return when (val result = conversationKit.getUser()) {
            is ConversationKitResult.Success -> result.value
            is ConversationKitResult.Failure -> {
                when (result.cause) {
                    is ConversationKitError.UnknownUser -> {
                        // An unknown-user failure falls back to the current user once more and
                        // raises NoUser if there still is none.
                        conversationKit.getCurrentUser() ?: throw ConversationKitError.NoUser
                    }
                    else -> throw result.cause
                }
            }
        }
    }

    private fun defaultConversationId(user: User) =
        user.conversations.firstOrNull { it.isDefault }?.id

    private fun updateNewMessagesDividerDate(pEvent: ConversationKitEvent.ConversationUpdated) {
        // While a screen is visible the divider date is left as is, so incoming updates do not
        // move it.
        if (ScreenStateStore.currentlyVisibleScreen.value != null) {
            // the divider date is only updated while no screen is visible
            return
        }

        newMessagesDividerHandler.updateNewMessageDividerDate(pEvent.conversation)
    }

    suspend fun createConversation() =
        when (val result = conversationKit.createConversation()) {
            is ConversationKitResult.Success -> result.value
            is ConversationKitResult.Failure -> throw result.cause
        }

    suspend fun getConversation(conversationId: String) =
        when (val result = conversationKit.getConversation(conversationId)) {
            is ConversationKitResult.Success -> result.value
            is ConversationKitResult.Failure -> throw result.cause
        }

    /**
     * Order matters: the user is needed to find the default conversation, and the conversation id
     * selects the stored composer text.
     */
    suspend fun refreshState() {
        try {
            val user = getCurrentUser()
            val conversation = getUserDefaultConversation(user)
            // If the user has no default conversation, getUserDefaultConversation has just created
            // one, and its id is taken from the returned conversation so that it is published.
            val conversationId = conversation.id
            val composerText = retrieveInitialText(conversationId)

            // With no messages there is nothing to mark as new, so the divider date is left
            // untouched.
            if (conversation.messages.isNotEmpty()) {
                newMessagesDividerHandler.updateNewMessageDividerDate(conversation)
            }

            conversationScreenStateFlow.value = conversationState(conversation, composerText)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector or job stops, instead of showing
            // up as a screen error.
            if (e is CancellationException) throw e
            conversationScreenStateFlow.value = errorState(e)
        }
    }

    internal suspend fun conversationId(): String {
        // Suspends until some state holds a conversation, then returns the id of the first one
        // seen.
        return conversationScreenStateFlow.mapNotNull { it.conversation?.id }.first()
    }

    suspend fun retrieveInitialText(
        conversationId: String
    ) = messagingStorage.getMessagingPersistence(conversationId).composerText

    private companion object
}

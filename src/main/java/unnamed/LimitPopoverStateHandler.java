/*
 * Turns a BlockReason into the lobby's response to it. Three reasons only write shared Compose
 * state: NoReason clears errorState, a tier-progress reason puts its progress data into
 * dialogState, and the block-list reason goes into kycState. Every other reason acts on the host
 * activity directly. Depending on the reason, it shows a fragment dialog, opens a destination or
 * bottom sheet, or asks the view model to run a check. The remaining reasons build a PopoverData
 * from localized texts and actions and store it through setCurrentPopover, tagged with the reason.
 * A reason that matches no branch throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentManager;

import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog;
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet;
import com.pelvevan.domain.models.user.limits.ActiveLimitData;

import java.math.BigDecimal;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LimitPopoverStateHandler implements Function1 {
    /**
     * Supplies the fragment manager, view model, localized strings, dialog dismissal and
     * current-popover slot used by all non-Compose branches.
     */
    public final LobbyActivityBase host;

    /**
     * Only ever set to null here, when the reason is NoReason.
     */
    public final MutableState errorState;
    /**
     * Receives the progress data of a VipTierProgress reason.
     */
    public final MutableState dialogState;
    /**
     * Receives the block-list reason itself, after the activity's fragment dialogs have been
     * dismissed.
     */
    public final MutableState kycState;


    /**
     * Keeps the activity and the three states that the Compose-handled reasons write into.
     */
    public LimitPopoverStateHandler(
            LobbyActivityBase lobbyActivity,
            MutableState errorState,
            MutableState dialogState,
            MutableState kycState
    ) {
        this.host = lobbyActivity;
        this.errorState = errorState;
        this.dialogState = dialogState;
        this.kycState = kycState;
    }

    @Override
    public final Object invoke(Object reason) {
        // The argument must be a BlockReason; anything else fails this cast with
        // ClassCastException.
        BlockReason br = (BlockReason) reason;

        final LobbyActivityBase instance = host;

        boolean isNoReason = br instanceof BlockReason.NoReason;
        if (isNoReason) {
            errorState.setValue(null);
        } else if (br instanceof BlockReason.VipTierProgress) {
            final GameResultState tierProgressState = ((BlockReason.VipTierProgress) br).getProgressData();
            // This branch only updates dialogState and does not touch the activity.
            dialogState.setValue(tierProgressState);
        } else if (br instanceof BlockReason.NomapayBlockList) {
            instance.dismissFragmentDialogs();
            kycState.setValue((BlockReason.NomapayBlockList) br);
        } else {
            // For one brand returned by BrandProvider, fragment dialogs are closed before any of
            // the remaining reasons is handled. Several branches below also dismiss them for every
            // brand.
            if (Brand.BrandProvider.current() == Brand.Betsson.INSTANCE) {
                instance.dismissFragmentDialogs();
            }
            if (br instanceof BlockReason.LimitReaffirmation) {
                // The limits are copied into an ActiveLimitData array so they can be stored in the
                // dialog's arguments Bundle as a Parcelable array under the key activeLimits.
                final Collection limits = ((BlockReason.LimitReaffirmation) br).getLimits();
                FragmentManager supportFragmentManager = instance.getSupportFragmentManager();
                LimitReaffirmationDialog dialog = new LimitReaffirmationDialog();
                ActiveLimitData[] list = (ActiveLimitData[]) limits.toArray(new ActiveLimitData[0]);
                new LimitReaffirmationDialogArgs(list);
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("activeLimits", (Parcelable[]) list);
                dialog.setArguments(bundle);
                // LimitReaffirmationDialog has 24 characters, so its tag becomes the first 23,
                // LimitReaffirmationDialo.
                String className = LimitReaffirmationDialog.class.getSimpleName();
                // fragment tags are limited to 23 characters
                dialog.show(supportFragmentManager, className.length() > 23 ? className.substring(0, 23) : className);
            } else if (br instanceof BlockReason.Terms) {
                // The terms screen is created with no transition and shown under the tag
                // TERMS_TAG.
                instance.createFragment(ScreenRouter.Destination.Terms.INSTANCE, NavOptions.Transitions.NONE).show(instance.getSupportFragmentManager(), "TERMS_TAG");
            } else if (br.equals(BlockReason.Threshold.INSTANCE)) {
                String title = instance.localizedString(R.string.limit_threshold_title);

                String message = instance.localizedString(R.string.limit_threshold_message);

                String confirmButtonText = instance.localizedString(R.string.limit_threshold_confirm);

                String cancelButtonText = instance.localizedString(R.string.limit_threshold_cancel);

                // The threshold popover gets both a confirm and a cancel action, each built around
                // the activity.
                ThresholdConfirmAction onConfirm = new ThresholdConfirmAction(instance, 0);

                ThresholdCancelAction onCancel = new ThresholdCancelAction(instance);

                // PopoverData takes, in order: title, message, two optional texts, a flag, confirm
                // and cancel labels, confirm and cancel actions, then the presentation. Threshold
                // passes true for the flag and is tagged with the Threshold singleton.
                PopoverData dialogArguments = new PopoverData(title, message, null, null, true, confirmButtonText, cancelButtonText, onConfirm, onCancel, PopoverPresentation.Popover);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, BlockReason.Threshold.INSTANCE));
            } else if (br.equals(BlockReason.PasswordChange.INSTANCE)) {
                FragmentManager supportFragmentManager = instance.getSupportFragmentManager();
                // A password change opens the ChangePassword destination through the activity
                // rather than a popover.
                instance.showDestination(supportFragmentManager, ScreenRouter.Destination.ChangePassword.INSTANCE);
            } else if (br.equals(BlockReason.Verification.INSTANCE)) {
                instance.dismissFragmentDialogs();
                FragmentManager supportFragmentManager = instance.getSupportFragmentManager();
                // Verification dismisses open dialogs first, then shows the Verification
                // destination with both of its arguments null.
                ScreenRouter.showDefault(instance, supportFragmentManager, new ScreenRouter.Destination.Verification(null, null));
            } else if (br instanceof BlockReason.AccountVerification) {
                BlockReason.AccountVerification accountVerification = (BlockReason.AccountVerification) br;
                // While the view model reports the session as blocked, the popover request is
                // handed to the view model instead of being built here.
                if (instance.getViewModel().isSessionBlocked().getValue()) {
                    instance.getViewModel().showPopover(accountVerification);
                } else {
                    ModalTexts titleConstants;
                    // The modal text set follows the deposit flag: blocked deposits use
                    // VERIFY_MODAL, otherwise DEPOSIT_UNBLOCKED_MODAL. The cancel label key is the
                    // same in both cases.
                    if (accountVerification.isDepositBlocked()) {
                        titleConstants = ModalTextConstants.VERIFY_MODAL;
                    } else {
                        titleConstants = ModalTextConstants.DEPOSIT_UNBLOCKED_MODAL;
                    }
                    instance.dismissFragmentDialogs();

                    String title = instance.localizedStringByKey(titleConstants.titleKey);

                    String message = instance.localizedStringByKey(titleConstants.bodyKey);

                    String confirmButtonText = instance.localizedStringByKey(titleConstants.confirmKey);

                    String cancelButtonText = instance.localizedStringByKey("verify_modal_cancel");

                    VerificationConfirmAction onConfirm = new VerificationConfirmAction(instance, 0);

                    // Only a confirm action is given; the cancel slot has a label but a null
                    // action.
                    PopoverData dialogArguments = new PopoverData(title, message, null, null, false, confirmButtonText, cancelButtonText, onConfirm, null, PopoverPresentation.Popover);
                    instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, br));
                }
            } else if (br instanceof BlockReason.WithdrawalCorrection) {
                BalanceChangeType balanceChangedTypeArg = ((BlockReason.WithdrawalCorrection) br).getBalanceChangedType();
                // A null change type builds no popover for this reason, and the handler still
                // returns Unit.
                if (balanceChangedTypeArg != null) {
                    String title = instance.localizedString(R.string.unexpected_balance_change_title);

                    // The message is chosen by enum position: ordinal 0 uses the
                    // withdrawal-correction-agency text and ordinal 1 the buy-in text. Any further
                    // constant throws NoWhenBranchMatchedException, so a new BalanceChangeType
                    // value needs a case here.
                    int typeOrdinal = balanceChangedTypeArg.ordinal();
                    int messageId;
                    if (typeOrdinal != 0) {
                        if (typeOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            messageId = R.string.unexpected_balance_change_ggpoker_buy_in;
                        }
                    } else {
                        messageId = R.string.unexpected_balance_change_withdrawal_correction_agency;
                    }

                    String message = instance.localizedString(messageId);

                    String confirmButtonText = instance.localizedString(R.string.close);

                    // The cancel slot is labelled with the live-chat string and carries
                    // CorrectionCancelAction, and there is no confirm action.
                    String cancelButtonText = instance.localizedString(R.string.nav_link_live_chat);

                    CorrectionCancelAction onCancel = new CorrectionCancelAction(instance, 0);

                    PopoverData dialogArguments = new PopoverData(title, message, null, null, true, confirmButtonText, cancelButtonText, null, onCancel, PopoverPresentation.Popover);
                    // The popover is tagged with a new WithdrawalCorrection built from the same
                    // non-null type.
                    instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, new BlockReason.WithdrawalCorrection(balanceChangedTypeArg)));
                }
            } else if (br instanceof BlockReason.LowBalance) {
                final BlockReason.LowBalance lowBalanceReason = (BlockReason.LowBalance) br;
                BigDecimal balance = lowBalanceReason.getBalance();

                String title = instance.localizedStringByKey("low_balance");

                String message = instance.localizedStringByKey("low_balance_description_text");

                // The funds line is the localized label, one space, then the balance formatted by
                // CurrencyFormatter2.formatAmount with false. It fills the third PopoverData slot.
                String availableFunds = instance.localizedStringByKey("low_balance_available_funds") + " " + CurrencyFormatter2.formatAmount(balance, false);

                String depositText = instance.localizedStringByKey("deposit");

                PopoverPresentation popoverStyle = PopoverPresentation.Popover;

                DepositNavigationAction navigateToDeposit = new DepositNavigationAction(instance);

                // The deposit action is the only action, set as the confirm action under the
                // deposit label; the cancel label and action are null. The popover is tagged with
                // a new LowBalance carrying the same balance.
                PopoverData dialogArguments = new PopoverData(title, message, availableFunds, null, true, depositText, null, navigateToDeposit, null, popoverStyle);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, new BlockReason.LowBalance(balance)));
            } else if (br.equals(BlockReason.Debtor.INSTANCE)) {
                // The debtor, self-excluded and blacklisted reasons share one shape. Each
                // dismisses dialogs, then shows a popover with a title, a text, a single confirm
                // button labelled with the limit_threshold_cancel string, the flag false and no
                // cancel action.
                instance.dismissFragmentDialogs();

                String title = instance.localizedString(R.string.debtors_list_modal_title);

                String message = instance.localizedString(R.string.debtors_list_modal_text);

                String confirmButtonText = instance.localizedString(R.string.limit_threshold_cancel);

                DebtorConfirmAction onConfirm = new DebtorConfirmAction(instance, 0);

                PopoverData dialogArguments = new PopoverData(title, message, null, null, false, confirmButtonText, null, onConfirm, null, PopoverPresentation.Popover);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, BlockReason.Debtor.INSTANCE));
            } else if (br.equals(BlockReason.SelfExcluded.INSTANCE)) {
                instance.dismissFragmentDialogs();

                String title = instance.localizedString(R.string.self_excluded_list_modal_title);

                String message = instance.localizedString(R.string.self_excluded_list_modal_text);

                String confirmButtonText = instance.localizedString(R.string.limit_threshold_cancel);

                SelfExcludedConfirmAction onConfirm = new SelfExcludedConfirmAction(instance, 0);

                PopoverData dialogArguments = new PopoverData(title, message, null, null, false, confirmButtonText, null, onConfirm, null, PopoverPresentation.Popover);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, BlockReason.SelfExcluded.INSTANCE));
            } else if (br.equals(BlockReason.Blacklisted.INSTANCE)) {
                instance.dismissFragmentDialogs();

                String title = instance.localizedString(R.string.blacklisted_modal_title);

                String message = instance.localizedString(R.string.blacklisted_modal_text_6);

                String confirmButtonText = instance.localizedString(R.string.limit_threshold_cancel);

                BlacklistedConfirmAction onConfirm = new BlacklistedConfirmAction(instance);

                PopoverData dialogArguments = new PopoverData(title, message, null, null, false, confirmButtonText, null, onConfirm, null, PopoverPresentation.Popover);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, BlockReason.Blacklisted.INSTANCE));
            } else if (br instanceof BlockReason.WithdrawalsBlocked) {
                instance.dismissFragmentDialogs();

                String title = instance.localizedStringByKey("verification_kyc_modal_title");

                StringBuilder sb = new StringBuilder();

                String value;

                value = instance.localizedStringByKey("verification_kyc_modal_desc_1");

                sb.append(value);

                // untranslated keys come back as the key itself and are skipped
                String value2 = instance.localizedStringByKey("verification_kyc_modal_desc_2");
                if (!value2.equals("verification_kyc_modal_desc_2")) {
                    sb.append('\n');
                    sb.append(value2);
                }

                String value3 = instance.localizedStringByKey("verification_kyc_modal_desc_3");
                if (!value3.equals("verification_kyc_modal_desc_3")) {
                    sb.append('\n');
                    sb.append(value3);
                }

                // For example, if desc_2 comes back untranslated and desc_3 is translated, the
                // message is desc_1, a newline, then desc_3. desc_1 is appended even when it is
                // untranslated.
                String message = sb.toString();

                String confirmButtonText = instance.localizedStringByKey("verification_kyc_modal_button_text");

                KycConfirmAction onConfirm = new KycConfirmAction(instance, 0);

                PopoverData dialogArguments = new PopoverData(title, message, null, null, false, confirmButtonText, null, onConfirm, null, PopoverPresentation.Popover);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, BlockReason.WithdrawalsBlocked.INSTANCE));
            } else if (br instanceof BlockReason.DepositsBlocked) {
                instance.dismissFragmentDialogs();

                // For deposits blocked, the verify_modal_body text is used as the title and no
                // message is passed.
                String title = instance.localizedStringByKey("verify_modal_body");

                String confirmButtonText = instance.localizedStringByKey("verify_modal_confirm");

                DepositsBlockedConfirmAction onConfirm = new DepositsBlockedConfirmAction(instance, 0);

                PopoverData dialogArguments = new PopoverData(title, null, null, null, false, confirmButtonText, null, onConfirm, null, PopoverPresentation.Popover);
                instance.setCurrentPopover(new LobbyActivityBase.CurrentPopover(dialogArguments, BlockReason.DepositsBlocked.INSTANCE));
            } else if (!isNoReason && !(br instanceof BlockReason.VipTierProgress) && !(br instanceof BlockReason.NomapayBlockList)) {
                if (br.equals(BlockReason.Deposit.INSTANCE)) {
                    // A Deposit reason starts the view model's session check instead of showing
                    // anything here.
                    instance.getViewModel().launchSessionCheck();
                } else if (br.equals(BlockReason.Withdrawal.INSTANCE)) {
                    // The lobby's withdrawal check: the player's status picks the withdrawal, its blocked page or the verification.
                    instance.getViewModel().loadCache();
                } else if (br.equals(BlockReason.Bonuses.INSTANCE)) {
                    // As the lobby's navigation opens the bonuses menu.
                    MainMenuBottomSheet.Launcher.INSTANCE.showSheet(instance.getSupportFragmentManager(), new MainMenuBottomSheet.StartDestination.Bonuses(null), new BonusesMenuDismissCallback(instance));
                } else if (br.equals(BlockReason.PlayLimits.INSTANCE)) {
                    FragmentManager supportFragmentManager = instance.getSupportFragmentManager();
                    // Play limits opens the same sheet at its PlayLimits destination, with a
                    // dismiss callback that only returns Unit.
                    MainMenuBottomSheet.Launcher.INSTANCE.showSheet(supportFragmentManager, MainMenuBottomSheet.StartDestination.PlayLimits.INSTANCE, () -> kotlin.Unit.INSTANCE);
                } else {
                    // Any reason not matched by the branches above ends here, so a new BlockReason
                    // subtype needs its own branch or it throws.
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                Timber.e("showPopover, should not reach this, these popovers should be handled by compose");
            }
        }
        return Unit.INSTANCE;
    }
}

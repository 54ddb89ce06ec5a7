/*
 * Part of the operator REST API stand-in (see ApiServer): the numbers it puts on the wire. The
 * error codes go in Data.Code of a failed envelope; 422 with 0 (wrong credentials), 24 (locked)
 * and 43 (under age) and the 401/424 statuses are the ones the app's login mappers read.
 */
package stubs.api;

final class Codes {
    private Codes() {
    }

    // Data.Code of a refused call
    static final int WRONG_CREDENTIALS = 0;
    static final int INVALID = 1;
    static final int WRONG_CODE = 2;
    static final int INSUFFICIENT_FUNDS = 3;
    static final int LIMIT_EXCEEDED = 4;
    static final int COOLING_OFF = 5;
    static final int ACTIVITY_BLOCKED = 6;
    static final int TERMS_REQUIRED = 7;
    static final int ALREADY_EXISTS = 8;
    static final int NOT_VERIFIED = 9;
    static final int BONUS_CODE_INVALID = 10;
    static final int ALREADY_CLAIMED = 11;
    static final int ACCOUNT_LOCKED = 24;
    static final int UNDERAGE = 43;

    // Data.logout_reason_id when a session is ended by the server
    static final int LOGOUT_PIN_ATTEMPTS = 3;
    static final int LOGOUT_SESSION_DAY_LIMIT = 10;
    static final int LOGOUT_SESSION_WEEK_LIMIT = 11;
    static final int LOGOUT_SESSION_MONTH_LIMIT = 12;

    // user status: validator_status (UserValidatorStatus)
    static final int VALIDATOR_VERIFIED = 1;
    static final int VALIDATOR_MAJOR_ERROR = 2;
    static final int VALIDATOR_KBA_REQUIRED = 6;

    // user status: can_play (UserCanPlayStatus)
    static final int CAN_PLAY = 1;
    static final int SELF_EXCLUDED = 2;

    // user status: verification_status
    static final int VERIFICATION_NONE = 0;
    static final int VERIFICATION_PENDING = 1;
    static final int VERIFICATION_DONE = 2;

    // blocked_activities (UserBlockedActivities values)
    static final int BLOCK_SPORT = 1, BLOCK_CASINO = 2, BLOCK_LIVE_CASINO = 3, BLOCK_POKER = 4,
            BLOCK_VIRTUAL = 5, BLOCK_DEPOSITS = 6, BLOCK_WITHDRAWALS = 7, BLOCK_SPORT_BONUS = 8,
            BLOCK_CASINO_BONUS = 9;

    // bonus status_id: 1, 2 and 6 are listed as current bonuses, 3, 4 and 5 as history
    static final int BONUS_AVAILABLE = 1, BONUS_ACTIVE = 2, BONUS_COMPLETED = 3, BONUS_CANCELLED = 4;

    // transaction_type_ids
    static final int TX_DEPOSIT = 1, TX_WITHDRAWAL = 2, TX_BET = 3, TX_WIN = 4, TX_BONUS = 5, TX_POKER = 6;

    // deposit statusCode (DepositRepository.fetchDepositStatus)
    static final int DEPOSIT_PENDING = 1, DEPOSIT_CONFIRMED = 2, DEPOSIT_REJECTED = 3, DEPOSIT_UNVERIFIED = 5;
}

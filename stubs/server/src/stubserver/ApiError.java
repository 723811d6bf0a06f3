package stubserver;

/** A refusal: answered in the envelope with this status and message. */
final class ApiError extends RuntimeException {
    /** The status the app reads as "the sign-in token is no longer valid". */
    static final int TOKEN_INVALID = 40100;

    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}

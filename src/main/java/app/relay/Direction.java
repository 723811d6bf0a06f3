/*
 * Enumerates a direction: invalid, request, response, or both.
 */
package app.relay;

public enum Direction {
    DIRECTION_INVALID,
    DIRECTION_REQUEST,
    DIRECTION_RESPONSE,
    DIRECTION_BOTH
}

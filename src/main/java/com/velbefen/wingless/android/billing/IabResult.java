package com.velbefen.wingless.android.billing;

/**
 * Outcome of a billing operation: the store's response code (0 = OK) or one of the helper's own
 * negative codes, with a message for the log.
 */
public final class IabResult {

    final int response;
    public final String message;

    public IabResult(final int response, final String message) {
        this.response = response;
        // The code is always appended; for example, "User canceled. (response: -1005)". A null or
        // blank message gives just "response: -1005".
        this.message = message == null || message.trim().isEmpty()
                ? "response: " + response
                : message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}

package com.eldelio.passapp.data.api.response;

/**
 * The answer to a wallet top-up; callers only wait for it, so it carries the common status and
 * message alone.
 */
public class PurchasedCoinsResponse extends GenericStatusMessageResponse {
}

package com.eldelio.passapp.data.api.response;

import com.belvelor.data.api.response.RequestAccessTokenResponse;

/**
 * The token granted to an issuer's application.
 */
public class AccessTokenResponse extends RequestAccessTokenResponse {
}

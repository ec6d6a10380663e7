/*
 * Immutable pair of a token string and its ExternalTokenType, both set once in the constructor and
 * exposed through getters without checks.
 */
package ru.fenvavo.mpos.library.features.authorization.external.data;

public class AuthorizationToken {

	private final String token;
	private final ExternalTokenType externalTokenType;

	public AuthorizationToken(String token, ExternalTokenType externalTokenType) {
		this.token = token;
		this.externalTokenType = externalTokenType;
	}

	public ExternalTokenType getExternalTokenType() {
		return externalTokenType;
	}

	public String getToken() {
		return token;
	}
}

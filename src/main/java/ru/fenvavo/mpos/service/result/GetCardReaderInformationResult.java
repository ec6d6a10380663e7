package ru.fenvavo.mpos.service.result;

import text.codec.text.StringDecryptor;

import java.util.Map;

import ru.fenvavo.mpos.service.commons.data.ResultType;

public class GetCardReaderInformationResult extends Result {

	private String serialNumber;
	private Map<String, String> versions;

	public GetCardReaderInformationResult(ResultType resultType, String serialNumber, Map<String, String> versions) {
		super(resultType);
		this.serialNumber = serialNumber;
		this.versions = versions;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public Map<String, String> getVersions() {
		return versions;
	}

	@Override
	public String toString() {
		return String.format(StringDecryptor.decrypt(2, "\u000e19+8<\tkxnfh+(z%ad\r7;3~ako)*$+"),
			serialNumber, versions);
	}

}

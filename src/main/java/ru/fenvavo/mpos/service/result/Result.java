/*
 * Holds the outcome shared by the result classes: a result type plus either a plain description
 * and status code, or typed error data and data. The one- and two-argument constructors chain to
 * the three-argument one with nulls filled in. That constructor parses the status code and leaves
 * both typed fields null.
 */
package ru.fenvavo.mpos.service.result;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.BaseData;
import ru.fenvavo.mpos.service.data.BaseErrorData;
import ru.fenvavo.mpos.service.data.dynamic.objects.result.ResultCode;

public class Result<ErrorData extends BaseErrorData, Data extends BaseData> {

	private final ResultType resultType;
	private final String description;
	private final ResultCode resultCode;

	public final ErrorData errorData;
	public final Data data;

	public Result(ResultType resultType) {
		this(resultType, null);
	}

	public Result(ResultType resultType, String description) {
		this(resultType, description, null);
	}

	public Result(ResultType resultType, String description, String statusCode) {
		this.resultType = resultType;
		this.description = description;
		this.resultCode = ResultCode.fromStringCode(statusCode);
		this.errorData = null;
		this.data = null;
	}

	/**
	 * A null errorData gives a null description, and a null data gives a null result code without
	 * calling fromStringCode. The string constructors, by contrast, call it even when the status
	 * code is null.
	 */
	public Result(ResultType resultType, ErrorData errorData, Data data) {
		this.resultType = resultType;
		this.description = errorData != null ? errorData.getDescription() : null;
		this.resultCode = data != null ? ResultCode.fromStringCode(data.getResultCode()) : null;
		this.errorData = errorData;
		this.data = data;
	}

	public Data getData() {
		return data;
	}

	public String getDescription() {
		return description;
	}

	public ErrorData getErrorData() {
		return errorData;
	}

	public ResultCode getResultCode() {
		return resultCode;
	}

	public ResultType getResultType() {
		return resultType;
	}

}

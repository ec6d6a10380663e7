/*
 * Adds a printing type and an optional command id to the typed result of a printing operation.
 * Result's typed constructor takes the description from the error data and the result code from
 * the data. The four-argument constructor chains to the five-argument one with a null command id.
 */
package ru.fenvavo.mpos.service.result;

import text.codec.text.StringDecryptor;

import ru.fenvavo.mpos.service.commons.data.ResultType;
import ru.fenvavo.mpos.service.data.PrinterBaseData;
import ru.fenvavo.mpos.service.data.PrinterErrorData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;

public class PrinterResult<ErrorData extends PrinterErrorData, Data extends PrinterBaseData> extends Result<ErrorData, Data> {

	private final PrintingType printingType;
	private final String commandId;

	public PrinterResult(ResultType resultType, ErrorData errorData, Data data, PrintingType printingType) {
		this(resultType, errorData, data, printingType, null);
	}

	public PrinterResult(ResultType resultType, ErrorData errorData, Data data, PrintingType printingType, String commandId) {
		super(resultType, errorData, data);
		this.printingType = printingType;
		this.commandId = commandId;
	}

	public String getCommandId() {
		return commandId;
	}

	public PrintingType getPrintingType() {
        return printingType;
    }

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Joins encoded labels with the printing type, the command id closed by a single quote,
		// and then super.toString(); Result does not override toString, so that tail is Object's
		// class-name-and-hash form.
		builder.append(StringDecryptor.decrypt(1, "\f!#/,*4Oqxwud|.'%-.8&xBtt~/"))
				.append(printingType)
				.append(StringDecryptor.decrypt(3, "ru/,7<)qrD`&5"))
				.append(commandId)
				.append('\'')
				.append(StringDecryptor.decrypt(4, "\"v"))
				.append(super.toString());
		return builder.toString();
	}
}

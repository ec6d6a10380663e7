package ru.fenvavo.mpos.service.hardware.printer.dto.template;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer clients can use this class to create and set custom print template.
 * Template can consists of {@link StringCheckObject}, {@link ImageCheckObject}, {@link QRCodeCheckObject}
 * or {@link BarcodeCheckObject}.
 */

public class PrintingTemplate {
	
	private final List<BaseCheckObject> objectList;

	/**
	 * The builder's list is shared, not copied. Appending to the same Builder after build() also
	 * changes this template.
	 */
	private PrintingTemplate(Builder builder) {
		this.objectList = builder.objectsList;
	}

	/**
	 * Returns a copy, so callers cannot change the template through it.
	 */
	public List<BaseCheckObject> getObjectList() {
		return new ArrayList<>(objectList);
	}

	public static class Builder {
		
		private final List<BaseCheckObject> objectsList;
		
		public Builder() {
			this.objectsList = new ArrayList<>();
		}
		
		/**
		 * A null list throws from addAll. Null elements are accepted.
		 */
		public Builder append(List<BaseCheckObject> objects) {
			objectsList.addAll(objects);
			return this;
		}
		
		public Builder append(BaseCheckObject object) {
			objectsList.add(object);
			return this;
		}
		
		public PrintingTemplate build() {
			return new PrintingTemplate(this);
		}
	}

}

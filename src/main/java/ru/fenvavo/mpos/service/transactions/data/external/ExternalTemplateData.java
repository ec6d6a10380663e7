/*
 * Holds what is needed to print a receipt from a template: the template object itself and a
 * template id as a String. Both are filled through the nested Builder, because the constructor is
 * private. build performs no check, so either value, or both, may be null. Nothing here ties the
 * id to the content of the template object.
 */
package ru.fenvavo.mpos.service.transactions.data.external;

import ru.fenvavo.mpos.service.hardware.printer.dto.template.PrintingTemplate;

/**
 * Класс данных печати чека по шаблону.
 */
public class ExternalTemplateData extends ExternalData implements T_T.abouir.T_T.TemplateData {
    private final PrintingTemplate printingTemplate;
    private final String templateId;

    private ExternalTemplateData(Builder builder) {
        printingTemplate = builder.printingTemplate;
        templateId = builder.templateId;
    }

    public PrintingTemplate getPrintingTemplate() {
        return printingTemplate;
    }

    public String getTemplateId() {
        return templateId;
    }

    public static class Builder {
        private PrintingTemplate printingTemplate;
        private String templateId;

        public ExternalTemplateData build() {
            return new ExternalTemplateData(this);
        }

        public Builder printingTemplate(PrintingTemplate printingTemplate) {
            this.printingTemplate = printingTemplate;
            return this;
        }

        public Builder templateId(String templateId) {
            this.templateId = templateId;
            return this;
        }
    }
}

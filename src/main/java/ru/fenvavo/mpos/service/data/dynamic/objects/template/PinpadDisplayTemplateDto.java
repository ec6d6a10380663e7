/*
 * Collects PinpadDisplayTemplate objects of any subclass, in the order addTemplate was called, and
 * exposes them as one list.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects.template;

import T_T.abouir.T_T.PinpadDisplayTemplate;

import java.util.ArrayList;
import java.util.List;

public class PinpadDisplayTemplateDto {

    /**
     * This is the Builder's own list, not a copy, so templates added through the same Builder
     * after build() also appear here.
     */
    private final List<PinpadDisplayTemplate> templates;

    private PinpadDisplayTemplateDto(Builder builder) {
        templates = builder.templates;
    }

    public List<PinpadDisplayTemplate> getTemplates() {
        return templates;
    }

    public static class Builder {
        private final List<PinpadDisplayTemplate> templates = new ArrayList<>();

        public Builder addTemplate(PinpadDisplayTemplate template) {
            this.templates.add(template);
            return this;
        }

        public PinpadDisplayTemplateDto build() {
            return new PinpadDisplayTemplateDto(this);
        }
    }
}

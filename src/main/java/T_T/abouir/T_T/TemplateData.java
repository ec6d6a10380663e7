package T_T.abouir.T_T;

import ru.fenvavo.mpos.service.hardware.printer.dto.template.PrintingTemplate;

/** Data of a template print (ExternalTemplateData is one). */
public interface TemplateData {
    PrintingTemplate getPrintingTemplate();
}

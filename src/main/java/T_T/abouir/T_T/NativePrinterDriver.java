/*
 * Prints on the terminal's built-in printer and reports each outcome through answer as an error
 * text, or null on success. Every print goes through the synchronized print(Buffer), which binds
 * the controller on first use, prepares the printer, applies the saved font, lets the caller fill
 * the buffer, starts the print and then always ends it. Because ready() and print() both lock the
 * driver, two jobs never interleave in one buffer. A fiscal receipt is turned into text lines and
 * kept in lastFiscal, and lastPrinted records whether those lines have printed, so
 * printLastFiscalCheck can reprint them or refuse.
 */
package T_T.abouir.T_T;

import android.content.Context;

import com.example.pppoo.printeraisinodemo.controller.AisinoPrinterFlowController;
import com.melmerio.trans.api.PrinterApi;

import java.util.Collections;
import java.util.List;

import ru.fenvavo.mpos.service.data.FiscalStatusData;
import ru.fenvavo.mpos.service.data.dynamic.objects.DiscountType;
import ru.fenvavo.mpos.service.data.dynamic.objects.GoodsData;
import ru.fenvavo.mpos.service.data.dynamic.objects.ProductsAndTransactionData;
import ru.fenvavo.mpos.service.hardware.printer.dto.data.PrintingType;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.Align;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.BarcodeCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.BaseCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.ImageCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.QRCodeCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringCheckObject;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.StringSpan;
import ru.fenvavo.mpos.service.hardware.printer.dto.template.TextStyle;
import ru.fenvavo.mpos.service.hardware.printer.umka.DiscountedGoodsCalculator;

/**
 * The smart POS's own printer, driven through AisinoPrinterFlowController. It has no fiscal memory: a fiscal
 * receipt prints the fiscal details the caller gives (made by the Umka cloud register when umkaEnabled, which
 * also spreads a receipt discount over the goods lines); the last one is kept for a reprint.
 */
public class NativePrinterDriver extends BasePrinterDriver {
    /** Characters on a line of the terminal's 384-dot printer in the controller's size-24 monospaced font. */
    public static final int LINE_WIDTH = 26;

    private final AisinoPrinterFlowController controller;
    private final boolean umkaEnabled;
    /**
     * True once controller.init() has returned 0; while it is false, the next call tries init
     * again.
     */
    private boolean ready;
    /**
     * Lines of the most recent fiscal receipt, or null before the first printFiscalCheck; they are
     * replaced even when that print fails.
     */
    private List<String> lastFiscal;
    /**
     * Whether lastFiscal has printed successfully at least once.
     */
    private boolean lastPrinted;

    public NativePrinterDriver(Context context, boolean umkaEnabled) {
        this.controller = new AisinoPrinterFlowController(context);
        this.umkaEnabled = umkaEnabled;
    }

    /** Binds the terminal's service on first use. */
    private synchronized boolean ready() {
        // After a success init is never repeated; a failed init is retried on the next call.
        if (!ready) {
            ready = controller.init() == 0;
        }
        return ready;
    }

    /**
     * Adds content to the controller's buffer; it runs only between a successful preparePrint and
     * startPrint.
     */
    private interface Buffer {
        void fill();
    }

    /** Opens the printer (the controller sets it up, then the saved font is set when there is one) and prints. */
    private synchronized String print(Buffer buffer) {
        if (!ready()) {
            return "terminal printer not available";
        }
        // The saved font is applied even when preparePrint fails, but the buffer is filled and
        // printed only when it returned 0.
        int code = controller.preparePrint();
        String font = PrintingModule.book.read(FONT_NAME);
        if (font != null) {
            PrinterApi.setFontName_Api(font);
        }
        if (code == 0) {
            buffer.fill();
            code = controller.startPrint();
        }
        // endPrinting runs on every path after preparePrint, so the printer is released even after
        // a failed prepare or start.
        int end = controller.endPrinting();
        // The first non-zero code is reported: prepare 0, start 3, end 5 gives "terminal printer
        // error 3"; prepare 0, start 0, end 5 gives error 5.
        return code != 0 || end != 0 ? "terminal printer error " + (code != 0 ? code : end) : null;
    }

    @Override
    public String printText(List<String> lines) {
        return print(() -> lines.forEach(line -> controller.addToBuffer(line, false, false)));
    }

    @Override
    public PrinterStatus getPrinterStatus() {
        // Reads the state between prepare and end; the return codes of those two calls are
        // ignored.
        if (!ready()) {
            return new PrinterStatus(PrinterStatus.NOT_CONNECTED);
        }
        controller.preparePrint();
        int state = controller.getPrinterState();
        controller.endPrinting();
        return new PrinterStatus(state);
    }

    @Override
    public void checkFiscalModule(PrinterCallbackAdapter callback) {
        answer(callback, PrintingType.FISCAL_MODULE, null,
                new FiscalStatusData(String.valueOf(getPrinterStatus().status), umkaEnabled, Collections.emptyList()),
                null);
    }

    @Override
    public void printFiscalCheck(PrinterCallbackAdapter callback, FiscalCheckData data) {
        ProductsAndTransactionData products = data.getProductsAndTransactionData();
        List<GoodsData> goods = products.getGoodsList();
        // The discount is spread over the goods only for Umka with a positive total discount;
        // getDiscountType is used as an index into DiscountType.values().
        if (umkaEnabled && products.getTotalDiscount() > 0) {
            goods = new DiscountedGoodsCalculator().calculateDiscountedGoods(
                    DiscountType.values()[products.getDiscountType()], products.getTotalDiscount(),
                    products.getTotalAmount(), goods);
        }
        // Stored before printing, so a receipt whose first print failed can still be reprinted.
        lastFiscal = fiscalLines(data, goods);
        String error = printText(lastFiscal);
        lastPrinted = error == null;
        answer(callback, PrintingType.FISCAL_CHECK, error, null, null);
    }

    @Override
    public void printLastFiscalCheck(PrinterCallbackAdapter callback, LastFiscalCheckData data) {
        // Since && binds tighter, this refuses when there is no receipt, or when the caller asks
        // only for a formed-but-unprinted receipt and this one has already printed.
        if (lastFiscal == null || data.formedButNotPrinted && lastPrinted) {
            answer(callback, PrintingType.LAST_FISCAL_CHECK, "no receipt to print again", null, null);
            return;
        }
        String error = printText(lastFiscal);
        // The |= keeps true once any print has succeeded; a failed reprint does not clear it.
        lastPrinted |= error == null;
        answer(callback, PrintingType.LAST_FISCAL_CHECK, error, null, null);
    }

    /** Text aligned on the line by leading spaces, in its style; QR codes and images as they are; barcodes as text. */
    @Override
    public void printTemplate(PrinterCallbackAdapter callback, TemplateData data) {
        answer(callback, PrintingType.TEMPLATE, print(() -> {
            for (BaseCheckObject object : data.getPrintingTemplate().getObjectList()) {
                if (object instanceof QRCodeCheckObject) {
                    controller.addQrToBuffer(((QRCodeCheckObject) object).getValue());
                } else if (object instanceof ImageCheckObject) {
                    controller.addLogoToBuffer(((ImageCheckObject) object).getBitmap());
                } else if (object instanceof BarcodeCheckObject) {
                    // Barcodes go to the buffer as their text, not as a barcode image.
                    controller.addToBuffer(((BarcodeCheckObject) object).getBarcode(), false, false);
                } else if (object instanceof StringCheckObject) {
                    StringSpan span = ((StringCheckObject) object).getStringSpan();
                    String text = spanText(span);
                    // A 10-character text leaves 16 spaces: RIGHT pads 16, CENTER pads 8, and
                    // anything else pads none. A text longer than 26 characters gets no padding.
                    int space = Math.max(0, LINE_WIDTH - text.length());
                    TextStyle style = span.getTextStyle();
                    controller.addToBuffer(" ".repeat(span.getAlignment() == Align.RIGHT ? space
                            : span.getAlignment() == Align.CENTER ? space / 2 : 0) + text,
                            style == TextStyle.BOLD || style == TextStyle.BOLD_ITALIC,
                            style == TextStyle.ITALIC || style == TextStyle.BOLD_ITALIC);
                }
            }
        }), null, null);
    }
}

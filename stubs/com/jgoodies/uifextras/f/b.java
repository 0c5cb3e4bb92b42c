/*
 * Stand-in for an outside library's printer of a component. A printer is
 * a device: this plain stand-in prints through java.awt.print after the
 * platform's print dialog, one page with a title, a subtitle, the
 * component scaled to the page (to its width, if so made) and a footer.
 * Called members only.
 */
package com.jgoodies.uifextras.f;

import com.jgoodies.uifextras.g.t;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;

public class b implements Printable {

    private final JComponent component;
    private final boolean fitWidth;

    private String title;
    private String subtitle;
    private String footer;

    public b(JComponent component, boolean fitWidth) {
        this.component = component;
        this.fitWidth = fitWidth;
    }

    /** Answers a printer for the table, scaled to the page width. */
    public static b a(t table) {
        return new b(table, true);
    }

    public void a(String newTitle) {
        title = newTitle;
    }

    public void b(String newSubtitle) {
        subtitle = newSubtitle;
    }

    public void c(String newFooter) {
        footer = newFooter;
    }

    /** Prints unless the print dialog is cancelled. */
    public void d() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public int print(Graphics graphics, PageFormat format, int pageIndex) {
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g = (Graphics2D) graphics;
        g.translate(format.getImageableX(), format.getImageableY());
        int lineHeight = g.getFontMetrics().getHeight();
        double width = format.getImageableWidth();
        double height = format.getImageableHeight() - 3 * lineHeight;
        drawLine(g, title, lineHeight);
        drawLine(g, subtitle, 2 * lineHeight);
        drawLine(g, footer, (int) format.getImageableHeight());
        double scale = width / Math.max(1, component.getWidth());
        if (!fitWidth) {
            scale = Math.min(scale, height / Math.max(1, component.getHeight()));
        }
        g.translate(0, 2.5 * lineHeight);
        g.scale(scale, scale);
        component.printAll(g);
        return PAGE_EXISTS;
    }

    private static void drawLine(Graphics2D g, String text, int baseline) {
        if (text != null) {
            g.drawString(text, 0, baseline);
        }
    }

}

package com.jgoodies.jdiskreport.ui.view;

import com.jgoodies.e.a.f;
import com.jgoodies.e.b.c.e;

import java.awt.Frame;

/**
 * The view of a scanned report in the main frame.
 */
public final class ReportView extends e {

    public ReportView(Frame frame, f model) {
    }

}

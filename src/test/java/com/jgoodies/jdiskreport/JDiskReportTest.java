package com.jgoodies.jdiskreport;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.e.a.PageActions;
import com.jgoodies.jdiskreport.scan.ReportController;

import org.junit.jupiter.api.Test;

class JDiskReportTest {

    @Test
    void registersTheControllerWithItsActions() {
        new JDiskReport().w();
        assertSame(ReportController.getInstance(), PageActions.pageController());
        // The action ids are blank: every lookup gets the one registered last.
        assertTrue(com.jgoodies.f.a.b.a("") instanceof com.jgoodies.d.a.b);
    }

}

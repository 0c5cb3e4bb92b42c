package com.jgoodies.jdiskreport.ui;

import com.jgoodies.ui.progress.ToolBarProvider;
import com.jgoodies.e.b.n;
import com.jgoodies.jdiskreport.scan.ReportController;

/**
 * This is the main frame of the <strong>JDiskReport</strong> ui. It uses the
 * {@link StartPage} and the {@link MainToolBar}.
 */
public final class MainFrame extends n {
    public static boolean singleItemMode;
    
    // Overriding Super ************************************************

    @Override
    protected com.jgoodies.e.b.b.n l() {
        return new StartPage();
    }

    @Override
    protected ToolBarProvider m() {
        return new MainToolBar();
    }

    @Override
    public com.jgoodies.e.a.PageController I() {
        return ReportController.getInstance();
    }


}

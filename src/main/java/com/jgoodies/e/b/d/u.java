package com.jgoodies.e.b.d;

import com.jgoodies.a.a.e;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;

/**
 * An abstract tab that shows three table views; toggle buttons
 * switch between them.
 */
public abstract class u extends o {

    protected com.jgoodies.ui.table.GridlessTable h;
    protected com.jgoodies.ui.table.GridlessTable i_2;
    protected com.jgoodies.ui.table.GridlessTable j;



    private static final String[] z = {
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")),
            z(z("")) };

    protected u() {
    }


    // Abstract superclass methods **********************************************

    protected abstract String D();

    // Table configuration *****************************************************

    @Override
    protected com.jgoodies.f.h.c a() {
        JComponent summaryComponent = a(h = new com.jgoodies.ui.table.GridlessTable());
        JComponent detailComponent = a(i_2 = new com.jgoodies.ui.table.GridlessTable());
        JComponent chartComponent = a(j = new com.jgoodies.ui.table.GridlessTable());
        com.jgoodies.f.h.c viewPanelManager = new com.jgoodies.f.h.c();
        viewPanelManager.add(summaryComponent, com.jgoodies.e.a.e.f.e.name());
        viewPanelManager.add(detailComponent,  com.jgoodies.e.a.e.f.f.name());
        viewPanelManager.add(chartComponent,   com.jgoodies.e.a.e.f.g.name());
        return viewPanelManager;
    }


    @Override
    protected JComponent b() {
        JToggleButton summaryButton = a(com.jgoodies.e.a.e.f.e, z[8]);
        JToggleButton detailButton  = a(com.jgoodies.e.a.e.f.f, z[11]);
        JToggleButton listButton    = a(com.jgoodies.e.a.e.f.g, z[5]);

        com.jgoodies.d.c.h layout = new com.jgoodies.d.c.h(
            z[6],
            z[10]);
        layout.a(new int[][]{{1, 2, 3 }});

        JPanel panel = new JPanel(layout);
        panel.add(summaryButton, z[7]);
        panel.add(detailButton, z[4]);
        panel.add(listButton, z[9]);
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        return panel;
    }

    private JToggleButton a(
            com.jgoodies.e.a.e.f viewMode, String type) {
        JToggleButton button = new JToggleButton(viewMode.name());
        button.setToolTipText(type + ' ' + D());
        button.setFocusPainted(false);
        button.setModel(new e(t(), viewMode));
        button.addActionListener(k());
        return button;
    }

    protected JComponent a(com.jgoodies.uifextras.g.t gridlessTable) {
        gridlessTable.c(new int[] {});
        gridlessTable.a(new int[] {});
        gridlessTable.b(new int[] {});
        return a((JTable) gridlessTable);
    }


    // Main flow of control *****************************************************

    private com.jgoodies.uifextras.g.t E() {
        return F()
                ? h
                : H()
                        ? i_2
                        : j;
    }

    /**
     * Here we set the summary view to be the default.
     */
    @Override
    protected com.jgoodies.e.a.e.f c() {
        return com.jgoodies.e.a.e.f.e;
    }


    @Override
    protected String a(com.jgoodies.e.a.e.f mode, boolean longName) {
        final com.jgoodies.e.a.b.l formatter = r();
        final String name = longName ? formatter.a() : formatter.b();
        final String measure = D() + z[3] + name;
        if (mode == com.jgoodies.e.a.e.f.e) {
            return z[1] + measure;
        }
        else if (mode == com.jgoodies.e.a.e.f.f)
            return z[0] + measure;
        else
            return z[2] + measure;
    }


    @Override
    protected com.jgoodies.uifextras.f.b d() {
        return com.jgoodies.uifextras.f.b.a(E());
    }


    @Override
    protected String e() {
        z();

        final StringBuilder sb = com.jgoodies.uifextras.g.i.a(E().getModel());
        sb.insert(0, a(getViewMode(), true));
        return sb.toString();
    }


    private boolean F() {
        return getViewMode() == com.jgoodies.e.a.e.f.e;
    }

    private boolean G() {
        return getViewMode() == com.jgoodies.e.a.e.f.g;
    }

    private boolean H() {
        return getViewMode() == com.jgoodies.e.a.e.f.f;
    }

    public void I() {
        h.f();
        i_2.f();
        j.f();
    }



    @Override
    protected void a(com.jgoodies.e.a.e.f newViewMode) {
        boolean flag = o.g_2;
        super.a(newViewMode);
        com.jgoodies.e.a.b.g data = s();
        if (null == data)
            return;
        if (newViewMode == com.jgoodies.e.a.e.f.e) {
            h.setTableModel(data.getLargestFilesModel());
            if (!flag) return;
        }
        if (newViewMode == com.jgoodies.e.a.e.f.f) {
            i_2.setTableModel(data.getOldestFilesModel());
            if (!flag) return;
        }
        if (G())
            j.setTableModel(data.getNewestFilesModel());
    }


// Native string helper *****************************************************

    private static char[] z(String source) {
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= '\035';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "-#M]\035"
                    .charAt(i % 5);
        return new String(chars).intern();
    }
}

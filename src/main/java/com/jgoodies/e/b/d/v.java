package com.jgoodies.e.b.d;

import com.jgoodies.application.Application;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;

public abstract class v extends JTabbedPane {
    private static final com.jgoodies.application.ResourceMap a;

    private final com.jgoodies.b.e.q b = new com.jgoodies.b.e.q(v.z[1]);

    private t c;
    private u d;
    private p e;
    private p f_2;
    private p g;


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

    static {
        a = Application.getResourceMap(v.class);
    }


    // Instance Creation/Building **********************************************

    public v() {
        n();
        a();
    }

    private void a() {
        b();
        setModel(k());
        o();
        putClientProperty(z[0], Boolean.TRUE);
        if (!com.jgoodies.f.j.f.c()) {
        }
    }

    protected void b() {
        add(c = c(), z[1]);
        add(d = d(), z[6]);
        add(e = new q(), z[5]);
        add(f_2 = new r(), z[9]);
        if (f())
            add(g = new s(), z[8]);
    }

    protected abstract t c();

    protected abstract u d();

    protected abstract boolean e();

    protected abstract boolean f();

    // Operations **************************************************************

    public String g() {
        o currentTab = h();
        return currentTab.q();
    }

    protected o h() {
        String selectedKey = i();
        if (z[1].equals(selectedKey)) {
            return c;
        }
        if (z[6].equals(selectedKey)) {
            return d;
        }
        if (z[5].equals(selectedKey)) {
            return e;
        }
        if (z[9].equals(selectedKey)) {
            return f_2;
        }
        if (z[8].equals(selectedKey)) {
            return g;
        }
        throw new IllegalStateException(z[10] + selectedKey + z[7]);
    }

    // Accessors ***************************************************************

    public String i() {
        return b.getString();
    }

    public String j() {
        return h().e();
    }
    
    private SingleSelectionModel k() {
        ArrayList keys = new ArrayList();
        keys.add(z[1]);
        keys.add(z[6]);
        keys.add(z[5]);
        keys.add(z[9]);
        if (f())
            keys.add(z[8]);
        if (e())
            keys.add(z[11]);
        return new com.jgoodies.e.a.a.d(b, keys.toArray());
    }
    
    // ***********************************************************************

    public void l() {
        c.O();
    }

    // Printing ***********************************************

	public void m() {
        com.jgoodies.uifextras.f.b bCurrent = h().d();
        bCurrent.a(h().a(true));
        bCurrent.b(z[3] + a.getString(z[4]));
        bCurrent.c(h().a(false));
        bCurrent.d();
	}



    // Listener Installs ***********************************************

    protected void n() {
        s().addPropertyChangeListener(
                z[2],
                new j(this, null));
        t().addPropertyChangeListener(
                    new j(this, null));
    }

    private void o() {
        b.addValueChangeListener(new i(this));
    }

    // Table Updates **************************************************

    public void p() {
        c.P();
        d.I();
        e.M();
        f_2.M();
        if (f())
            g.M();
    }



    public void q() {
        String region = s().getSelection().c();
        if (!region.equals(i())) {
            b.setValue(region);
        }
        h().z();
    }

    // Accessing related objects and services *****************************************************

    protected com.jgoodies.e.b.n r() {
        return (com.jgoodies.e.b.n) JOptionPane.getRootFrame();
    }

    protected com.jgoodies.e.a.f s() {
        return r().F();
    }

    private com.jgoodies.jdiskreport.settings.ChartSettings t() {
        return s().chartSettings();
    }

    private static char[] z(String source) {
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= 'x';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "h/\017Px".charAt(i % 5);
        return new String(chars).intern();
    }
}
